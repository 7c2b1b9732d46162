/*
 * Scrolls one line of text horizontally across a transparent SurfaceView that is drawn on a
 * background thread. setText measures the text and sets the start offset. startScroll then
 * launches a ScrollThread that repeatedly moves textOffset by step and redraws under the holder's
 * lock. Each time the text leaves the view, the thread posts MSG_UPDATE to a Handler, which either
 * lets scrolling go on or stops it and clears the surface. The surface callbacks halt the thread
 * when the surface goes away and start a new one when it comes back.
 */
package com.solnenia.commonView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

public class MarqueeTextView extends SurfaceView implements SurfaceHolder.Callback {
    // 0 向左滚动
    // 其他 向右滚动
    private int direction;

    // 0 text从头开始滚动
    // 1 text从尾部开始滚动
    private int startPoint;
    /**
     * speed scales the per-frame delay computed in drawFrame; a larger value gives longer sleeps
     * and slower scrolling.
     */
    private int speed;
    private SurfaceHolder surfaceHolder;
    private ScrollThread scrollThread;
    private TextPaint textPaint;
    private String text;
    private float textSize = 100;
    private int textColor = Color.RED;
    private int textWidth = 0;
    private int textHeight = 0;
    private int textBgColor = Color.BLACK;
    /**
     * textOffset is the x of the text's left edge within the view, and step is the number of
     * pixels moved per frame.
     */
    public int textOffset = 0;
    public int step = 2;

    public static final int MSG_UPDATE = 100;
    public static final int MSG_RESET = 101;
    // 回调接口
    public interface OnMarqueeListener{
        public void onTextScrolled();
    }


    /**
     * repeat decides what MSG_UPDATE does. scrolling only mirrors startScroll and stopScroll, and
     * is not reset when the surface is destroyed.
     */
    private boolean repeat = false;
    private boolean scrolling = false;
    /**
     * A no-argument Handler binds to the Looper of the thread that creates the view, so stopScroll
     * runs there. With repeat on, startScroll returns at once because the thread is still running,
     * so scrolling just continues from the wrapped offset.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == MSG_UPDATE){
                if(repeat){
                    startScroll();
                }else{
                    stopScroll();
                }
            }
        };
    };

    OnMarqueeListener listener;
    public  Context context;

    class ScrollThread extends Thread{

        private SurfaceHolder holder;
        /**
         * The field is volatile so that a false written by stopScroll or surfaceDestroyed on
         * another thread is seen by the run loop.
         */
        public volatile boolean running;

        public ScrollThread(SurfaceHolder holder){
            this.holder = holder;
            this.running = true;
        }


        public void drawFrame(){
            try{
                synchronized (holder) {
                    // With no text, the thread idles for one second per pass while still holding
                    // the holder lock, then polls again.
                    if (TextUtils.isEmpty(text)){
                        sleep(1000);
                        return;
                    }
                    Canvas canvas = holder.lockCanvas();

                    int paddingLeft = getPaddingLeft();
                    int paddingTop = getPaddingTop();
                    int paddingRight = getPaddingRight();
                    int paddingBottom = getPaddingBottom();
                    int realWidth = getWidth() - paddingLeft - paddingRight;
                    int realHeight = getHeight() - paddingTop - paddingBottom;
                    int baseY = paddingTop + realHeight/2;
                    // Direction 0 moves left. Example: with realWidth 300, textWidth 200 and step
                    // 2, the listener fires on every frame once the offset is 100 or less. At -200
                    // the text is fully off the left edge, MSG_UPDATE is posted and the text
                    // reenters at 300.
                    if(direction == 0){
                        //文字尾部已进入可见区域时回调
                        if(textOffset <= realWidth - textWidth){
                            if(listener != null){
                                listener.onTextScrolled();
                            }
                        }
                        //到达屏幕左侧
                        if(textOffset <= -textWidth){
                            handler.sendEmptyMessage(MSG_UPDATE);
                            textOffset = realWidth;
                        }else{
                            textOffset -= step;
                        }
                    }else{
                        // Rightward mode mirrors this: the listener fires on each frame while the
                        // offset exceeds textWidth. Once the left edge reaches realWidth, the text
                        // restarts at -textWidth.
                        if(textOffset > textWidth){
                            if(listener != null){
                                listener.onTextScrolled();
                            }
                        }
                        if(textOffset >= realWidth){//到达屏幕右侧
                            handler.sendEmptyMessage(MSG_UPDATE);
                            textOffset = -textWidth;
                        }else{
                            textOffset += step;
                        }
                    }

                    if(canvas != null){
                        // The surface is translucent, so the previous frame is cleared to
                        // transparent first. The baseline sits at the padded area's vertical
                        // center, lowered by half the font's bottom metric.
                        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        canvas.drawText(text, textOffset, baseY + textHeight/2, textPaint);
                        holder.unlockCanvasAndPost(canvas);
                    }

                    int frameSleep;
                    // The delay is speed divided by the frames needed to move one average
                    // character width. With textWidth 200, 10 characters and step 2, that is 20px,
                    // then 10 frames, then 20 / 10 = 2ms. A quotient of 0, or no whole frame per
                    // character, becomes 1ms.
                    int wordCount = Math.max(1, text.trim().length());
                    int wordWidth = textWidth/wordCount;
                    int frameStep = wordWidth/step;
                    frameSleep = frameStep == 0 || speed/frameStep == 0 ? 1:speed/frameStep;
                    // The sleep is skipped once running is false, so a stop ends the loop without
                    // a further delay.
                    if(running){
                        sleep(frameSleep);
                    }
                }
            }
            catch(Exception ex){
                // Any failure here is printed, including the InterruptedException that
                // stopScroll's interrupt raises during sleep. The loop then rechecks running.
                ex.printStackTrace();
            }
        }


        @Override
        public void run(){
            while(running){
                drawFrame();
            }
        }

    }

    public static int dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before truncating rounds the result: 10dp at density 2.75 gives 28px.
        return (int) (dp * metrics.density + 0.5f);
    }


    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(attrs, defStyleAttr);
    }

    private void initAttributes(AttributeSet attrs, int defStyle){
        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.MarqueeView, defStyle, 0);
        textColor = typedArray.getColor(R.styleable.MarqueeView_marqueeViewTextColor, Color.RED);
        textSize = typedArray.getDimension(R.styleable.MarqueeView_marqueeViewTextSize, 48);
        startPoint = typedArray.getInt(R.styleable.MarqueeView_marqueeViewStartPoint, 0);
        direction = typedArray.getInt(R.styleable.MarqueeView_marqueeViewDirection, 0);
        speed = typedArray.getInt(R.styleable.MarqueeView_marqueeViewSpeed, 20);
        repeat = typedArray.getBoolean(R.styleable.MarqueeView_marqueeViewRepeat, false);
        typedArray.recycle();

        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);
        // The view is placed above the window with a translucent format, so only the text shows
        // over what lies behind it.
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.surfaceHolder = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // This restarts only a thread that surfaceDestroyed halted. Before the first startScroll,
        // or after stopScroll nulls the thread, nothing starts here.
        if(scrollThread != null && !scrollThread.running){
            startScroll();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if(scrollThread != null){
            // This stops the loop but keeps the thread object, which lets surfaceChanged restart
            // scrolling later.
            scrollThread.running = false;
        }
    }

    public void clearCanvas()
    {
        Canvas canvas = null;
        try
        {
            canvas = surfaceHolder.lockCanvas();
            canvas.drawColor(Color.WHITE);
            // Drawing transparent with SRC replaces the white fill, leaving the surface fully
            // transparent. If lockCanvas returns null, the resulting exception is swallowed and
            // nothing is posted.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.SRC);
        }
        catch (Exception e)
        {
        }
        finally
        {
            if (canvas != null)
            {
                surfaceHolder.unlockCanvasAndPost(canvas);
            }
        }
    }

    public boolean isScrolling(){
        return scrolling;
    }

    protected void updateText(String _text) {
        text = _text;
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.density = getResources().getDisplayMetrics().density;
        // drawFrame relies on these measured values for wrapping, vertical placement and frame
        // timing.
        textWidth = (int)textPaint.measureText(text);
        textHeight = (int)textPaint.getFontMetrics().bottom;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();

        // The tail start takes the display width as its offset, while resetOffset below uses the
        // view's own width.
        if(startPoint == 0){
            textOffset = 0;
        }else{
            textOffset = width - getPaddingLeft() - getPaddingRight();
        }
    }

    public void resetOffset(){
        int realWidth = getWidth()- getPaddingLeft() - getPaddingRight();
        if(startPoint == 0){
            textOffset = 0;
        }else{
            textOffset = realWidth;
        }
    }

    public void startScroll(){
        // Only one running thread is kept, so a call made while one runs is ignored.
        if(scrollThread != null && scrollThread.running){
            return;
        }
        scrollThread = new ScrollThread(surfaceHolder);
        scrollThread.start();
        scrolling = true;
    }

    public void stopScroll(){
        if(scrollThread != null){
            scrollThread.running = false;
            // The interrupt wakes a thread sleeping in drawFrame so that it sees running is false.
            scrollThread.interrupt();
        }
        scrollThread  = null;
        scrolling = false;
        clearCanvas();
    }

    public void setOnMargueeListener(OnMarqueeListener listener){
        this.listener = listener;
    }

    public void setText(String _text) {
        // Null or empty text is ignored, which keeps the previous text and offset.
        if(!TextUtils.isEmpty(_text)) {
            this.updateText(_text);
        }
    }



}

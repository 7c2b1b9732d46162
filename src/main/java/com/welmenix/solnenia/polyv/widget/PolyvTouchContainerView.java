/*
 * Lets a FrameLayout be dragged with one finger inside its parent while drag mode is on through
 * setContainerMove. onTouchEvent records the down point in touchDownX and touchDownY and turns
 * each later move into an offset from that point. It clamps the new left and top so the view stays
 * within the parent's measured size, and writes them as left and top margins of its layout params.
 * Up or cancel clears the stored point.
 */
package com.welmenix.solnenia.polyv.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 可在父布局内拖动的容器view
 */
public class PolyvTouchContainerView extends FrameLayout {
	// 日志标识
	private static final String TAG = "PolyvTounchContainer";
	// touch时的座标
	private float touchDownX;
	private float touchDownY;
	// 是否允许容器移动
	private boolean containerMove;
	
	public PolyvTouchContainerView(Context context) {
		this(context, null);
	}
	
	public PolyvTouchContainerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public PolyvTouchContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	/**
	 * 返回容器移动是否被允许
	 */
	public boolean isContainerMove() {
		return containerMove;
	}
	
	/**
	 * 设置容器移动
	 */
	public void setContainerMove(boolean containerMove) {
		this.containerMove = containerMove;
	}
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 如果containerMove==false,交给父类处理
		if (!containerMove) {
			return super.onTouchEvent(event);
		}
		// 判断是否存在子view
		boolean hasChild = true;
		// Only a first child that exists but is not VISIBLE turns dragging off; with no child at
		// all hasChild stays true and the view can still be dragged.
		if (getChildAt(0) != null && getChildAt(0).getVisibility() != VISIBLE) { // 有子视图但是子视图不可见
			hasChild = false;
		}
		// 如果hasChild==false，不响应事件
		if (!hasChild) {
			return super.onTouchEvent(event);
		}
		
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// 记录touch 的座标
			touchDownX = event.getX();
			touchDownY = event.getY();
		}
		
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// 手指移动的座标
			float moveX = event.getX();
			float moveY = event.getY();
			// touch移动的距离
			int disX = (int) (moveX - touchDownX);
			int disY = (int) (moveY - touchDownY);
			// 容器移动后的座标
			int left = getLeft() + disX;
			int top = getTop() + disY;
			// 父view大小
			int parentW = ((View) getParent()).getMeasuredWidth();
			int parentH = ((View) getParent()).getMeasuredHeight();
			// 进行拖动过程中的座标修改，使控件只能在父布局内进行拖动
			if (disX < 0) { // 往左边移动
				if (left < 0) {
					left = 0;
				}
			}
			if (disY < 0) { // 往上面移动
				if (top < 0) {
					top = 0;
				}
			}
			// Example: with parentW 1080, getLeft 700, getRight 1000 and disX 120, the right edge
			// would reach 1120, so left becomes 700 + (1080 - 1000) = 780 and the right edge lands
			// on 1080.
			if (disX > 0) { // 往右边移动
				if (getRight() + disX > parentW) {
					left = getLeft() + (parentW - getRight());
				}
			}
			if (disY > 0) { // 往下边移动
				if (getBottom() + disY > parentH) {
					top = getTop() + (parentH - getBottom());
				}
			}
			// 移动控件
			ViewGroup.MarginLayoutParams params;
			// Only these three parent types get their margins changed; for any other parent the
			// event is still consumed but the view stays put.
			if (getParent() instanceof RelativeLayout) {
				params = (RelativeLayout.LayoutParams) getLayoutParams();
			} else if (getParent() instanceof LinearLayout) {
				params = (LinearLayout.LayoutParams) getLayoutParams();
			} else if (getParent() instanceof FrameLayout) {
				params = (FrameLayout.LayoutParams) getLayoutParams();
			} else {
				return true; // 不支持此布局
			}
			params.leftMargin = left;
			params.topMargin = top;
			// setLayoutParams requests a new layout, which is what makes the margin change take
			// effect.
			setLayoutParams(params);
		}
		
		// 抬起事件
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			// 清空数据
			touchDownX = 0;
			touchDownY = 0;
		}
		// Returning true, including for ACTION_DOWN, keeps this view receiving the rest of the
		// gesture.
		return true;
    }
}

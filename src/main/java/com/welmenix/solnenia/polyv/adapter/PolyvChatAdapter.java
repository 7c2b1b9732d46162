/*
 * Backs a chat ListView with a caller-owned list of ChatTypeItem wrappers, each pairing a chat SDK
 * object with one of three row kinds: received, sent or tip. getView inflates a layout chosen by
 * the item's type, binds it through the matching accept method, and routes clicks on each row's
 * ll_parent to an optional OnItemClickListener. The mutators change the shared list and then call
 * notifyDataSetChanged, so changes made elsewhere need their own notify to reach the ListView.
 * updateStatusView sets a sent row's sendFailed flag once its send result is known, and can move
 * that row to the end.
 */
package com.welmenix.solnenia.polyv.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.polyv.util.PolyvTimeUtils;
import com.welmenix.solnenia.polyv.util.PolyvViewHolder;
import com.easefun.polyv.businesssdk.sub.gif.GifSpanTextView;
import com.easefun.polyv.cloudclass.chat.PolyvChatManager;
import com.easefun.polyv.cloudclass.chat.PolyvLocalMessage;
import com.easefun.polyv.cloudclass.chat.PolyvQuestionMessage;
import com.easefun.polyv.cloudclass.chat.event.PolyvBanIpEvent;
import com.easefun.polyv.cloudclass.chat.event.PolyvChatImgEvent;
import com.easefun.polyv.cloudclass.chat.event.PolyvCloseRoomEvent;
import com.easefun.polyv.cloudclass.chat.event.PolyvLikesEvent;
import com.easefun.polyv.cloudclass.chat.event.PolyvSpeakEvent;
import com.easefun.polyv.cloudclass.chat.event.PolyvTAnswerEvent;
import com.easefun.polyv.cloudclass.chat.event.PolyvUnshieldEvent;
import com.easefun.polyv.cloudclass.chat.history.PolyvChatImgHistory;
import com.easefun.polyv.cloudclass.chat.history.PolyvSpeakHistory;
import com.easefun.polyv.cloudclass.chat.playback.PolyvChatPlaybackImg;
import com.easefun.polyv.cloudclass.chat.playback.PolyvChatPlaybackSpeak;
import com.easefun.polyv.cloudclass.chat.send.img.PolyvSendLocalImgEvent;
import com.solnenia.commonutil.GlideUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class PolyvChatAdapter extends BaseAdapter implements View.OnClickListener {

    // <editor-fold defaultstate="collapsed" desc="内部类">
    public static class ChatTypeItem {
        /**
         * Source-retained marker for the int type field; it lists no allowed values, so only the
         * TYPE_ constants below keep type within 0 to 2 as getViewTypeCount requires.
         */
        @Retention(RetentionPolicy.SOURCE)
        @interface Type {
        }

        /**
         * 用于显示的对象
         */
        public Object object;
        /**
         * 类型，{@link Type}
         */
        @Type
        public int type;
        /**
         * 监听的Socket事件
         */
        public String socketListen;
        /**
         * 时间
         */
        public int showTime;
        /**
         * Whether sending this message failed.
         */
        public boolean sendFailed;


        // 接收的消息
        public static final int TYPE_RECEIVE = 0;
        // 直播发送的消息
        public static final int TYPE_SEND = 1;
        // 提示的消息
        public static final int TYPE_TIPS = 2;

        /**
         * showTime and sendFailed start at 0 and false; set showTime before the row is bound,
         * since friendlyTime formats it for every received and sent row.
         */
        public ChatTypeItem(Object object, @Type int type, String socketListen) {
            this.object = object;
            this.type = type;
            this.socketListen = socketListen;
        }

        /**
         * showTime and sendFailed are left out of this text.
         */
        @Override
        public String toString() {
            return "ChatTypeItem{" +
                    "object=" + object +
                    ", type=" + type +
                    ", socketListen='" + socketListen + '\'' +
                    '}';
        }
    }

    /**
     * Receives the clicked ll_parent view, not a position; the adapter's onClick forwards to it.
     */
    public interface OnItemClickListener {
        void onClick(View view);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="变量">
    private PolyvChatManager chatManager;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied, so the caller and this adapter share the same items, and
     * outside changes appear only after the next notifyDataSetChanged.
     */
    private List<ChatTypeItem> messages;
    /**
     * Used only by updateStatusView to find the on-screen row for a position.
     */
    private ListView lv_chat;
    private OnItemClickListener listener;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="构造器">
    public PolyvChatAdapter(Context context, List<ChatTypeItem> messages, ListView lv_chat) {
        this.context = context;
        this.messages = messages;
        this.inflater = LayoutInflater.from(context);
        this.lv_chat = lv_chat;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="刷新列表">
    public void setChatManager(PolyvChatManager chatManager) {
        this.chatManager = chatManager;
    }

    public void clear() {
        messages.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends at the end, so new messages show below existing ones.
     */
    public void add(ChatTypeItem object) {
        messages.add(object);
        notifyDataSetChanged();
    }

    /**
     * Inserts the whole batch before the existing messages, keeping the batch order; for example,
     * adding [a, b] to [c] gives [a, b, c].
     */
    public void addAll(List<ChatTypeItem> items) {
        messages.addAll(0, items);
        notifyDataSetChanged();
    }

    /**
     * A position outside 0 to size-1 throws IndexOutOfBoundsException, as List.remove does.
     */
    public ChatTypeItem remove(int postion) {
        ChatTypeItem remove = messages.remove(postion);
        notifyDataSetChanged();
        return remove;
    }

    /**
     * Removes and returns the first speak event or speak history whose id equals obj, or returns
     * null when none matches; other object types are never matched. obj must be non-null because
     * equals is called on it, and with duplicate ids only the first match is removed.
     */
    public ChatTypeItem remove(String obj) {
        for (int i = 0; i < messages.size(); i++) {
            ChatTypeItem item = messages.get(i);

            if (item.object instanceof PolyvSpeakEvent) {
                if (obj.equals(((PolyvSpeakEvent) item.object).getId())) {
                    // Returning at once stops the loop from running on over indices that the
                    // removal just shifted.
                    return remove(i);
                }
            } else if (item.object instanceof PolyvSpeakHistory) {
                if (obj.equals(((PolyvSpeakHistory) item.object).getId())) {
                    return remove(i);
                }
            }
        }

        return null;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="数据操作">
    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever an item is inserted or removed before a
        // row.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns; the three TYPE_ constants are 0, 1 and
        // 2.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // The stored type is returned directly and doubles as the view-type index, so the ListView
        // only hands back a recycled view that was inflated for the same type.
        return messages.get(position).type;
    }

    /**
     * Inflates with a null parent, so the ListView does not supply the root's layout params; a
     * type outside the three constants leaves the result null.
     */
    private View getChatView(int position) {
        int type = getItemViewType(position);
        View chatView = null;
        switch (type) {
            case ChatTypeItem.TYPE_RECEIVE:
                chatView = inflater.inflate(R.layout.polyv_listivew_chat_receive, null);
                break;
            case ChatTypeItem.TYPE_SEND:
                chatView = inflater.inflate(R.layout.polyv_listview_chat_send, null);
                break;
            case ChatTypeItem.TYPE_TIPS:
                chatView = inflater.inflate(R.layout.polyv_listview_chat_receive_notice, null);
                break;
        }
        return chatView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatTypeItem messageModule = messages.get(position);
        // A recycled convertView already has the right layout because recycling follows
        // getItemViewType, so only a new row is inflated.
        if (convertView == null) {
            convertView = getChatView(position);
        }
        LinearLayout ll_parent = PolyvViewHolder.get(convertView, R.id.ll_parent);
        // Every row layout, tips included, must contain ll_parent; clicks on it reach onClick
        // below.
        ll_parent.setOnClickListener(this);

        switch (messageModule.type) {
            case ChatTypeItem.TYPE_RECEIVE:
                acceptReceiveMessage(messageModule, convertView);
                break;
            case ChatTypeItem.TYPE_SEND:
                acceptSendMessage(messageModule, convertView);
                break;
            case ChatTypeItem.TYPE_TIPS:
                acceptTipsMessage(messageModule, convertView);
                break;
        }

        return convertView;
    }

    /**
     * Speak events, answers and speak history supply user details and text from getObjects()[0],
     * which must be a CharSequence; playback speak supplies only the text. Values left null clear
     * their views. Any other object type returns before touching the views.
     */
    private void acceptReceiveMessage(ChatTypeItem messageModule, View convertView) {
        TextView tv_time = PolyvViewHolder.get(convertView, R.id.tv_time);
        TextView tv_name = PolyvViewHolder.get(convertView, R.id.tv_name);
        ImageView iv_avatar = PolyvViewHolder.get(convertView, R.id.iv_avatar);
        GifSpanTextView tv_msg = PolyvViewHolder.get(convertView, R.id.tv_msg);

        // The time text is still set while the view stays hidden, so showing it would only need a
        // visibility change.
        tv_time.setVisibility(View.GONE);
        tv_time.setText(PolyvTimeUtils.friendlyTime(messageModule.showTime));

        String uesrType = null;
        String nick = null;
        String pic = null;
        CharSequence content = null;

        if (messageModule.object instanceof PolyvSpeakEvent) {
            PolyvSpeakEvent tempObject = (PolyvSpeakEvent) messageModule.object;
            uesrType = tempObject.getUser().getUserType();
            nick = tempObject.getUser().getNick();
            pic = tempObject.getUser().getPic();
            content = (CharSequence) tempObject.getObjects()[0];
        } else if (messageModule.object instanceof PolyvChatImgEvent) {
            PolyvChatImgEvent tempObject = (PolyvChatImgEvent) messageModule.object;
        } else if (messageModule.object instanceof PolyvTAnswerEvent) {
            PolyvTAnswerEvent tempObject = (PolyvTAnswerEvent) messageModule.object;
            uesrType = tempObject.getUser().getUserType();
            nick = tempObject.getUser().getNick();
            pic = tempObject.getUser().getPic();
            content = (CharSequence) tempObject.getObjects()[0];
        } else if (messageModule.object instanceof PolyvSpeakHistory) {
            PolyvSpeakHistory tempObject = (PolyvSpeakHistory) messageModule.object;
            uesrType = tempObject.getUser().getUserType();
            nick = tempObject.getUser().getNick();
            pic = tempObject.getUser().getPic();
            content = (CharSequence) tempObject.getObjects()[0];
        } else if (messageModule.object instanceof PolyvChatImgHistory) {
            PolyvChatImgHistory tempObject = (PolyvChatImgHistory) messageModule.object;
        } else if (messageModule.object instanceof PolyvChatPlaybackSpeak) {
            PolyvChatPlaybackSpeak tempObject = (PolyvChatPlaybackSpeak) messageModule.object;
            content = (CharSequence) tempObject.getObjects()[0];
        } else if (messageModule.object instanceof PolyvChatPlaybackImg) {
            PolyvChatPlaybackImg tempObject = (PolyvChatPlaybackImg) messageModule.object;
        } else {
            return;
        }

        if (!TextUtils.isEmpty(nick)) {
            tv_name.setText(nick);
        } else {
            tv_name.setText("");
        }

        if (!TextUtils.isEmpty(pic)) {
            GlideUtil.displayImage(context, pic, iv_avatar);
        } else {
            iv_avatar.setImageDrawable(null);
        }

        if (content != null) {
            // The flag is true only when uesrType is exactly teacher, assistant, manager or guest;
            // for example, a type of student, or the null left by playback speak, gives false.
            // setTextInner receives the flag along with the content.
            boolean isTeacher = !TextUtils.isEmpty(uesrType)
                    && ("teacher".equals(uesrType)
                    || "assistant".equals(uesrType)
                    || "manager".equals(uesrType)
                    || "guest".equals(uesrType));
            tv_msg.setTextInner(content, isTeacher);
        } else {
            tv_msg.setText("");
        }

    }

    /**
     * Picks the notice text by the object's runtime class; any exception thrown while reading it
     * is caught and ignored, leaving tv_notice with whatever text it already had.
     */
    private void acceptTipsMessage(ChatTypeItem messageModule, View convertView) {
        TextView tv_content = PolyvViewHolder.get(convertView, R.id.tv_notice);
        try {
            if (messageModule.object instanceof PolyvLikesEvent) {
                PolyvLikesEvent tempObject = (PolyvLikesEvent) messageModule.object;
                // The first element is shown as is and must be a CharSequence; a failed cast ends
                // in the catch below.
                tv_content.setText((CharSequence) tempObject.getObjects()[0]);
            } else if (messageModule.object instanceof PolyvCloseRoomEvent) {

                PolyvCloseRoomEvent tempObject = (PolyvCloseRoomEvent) messageModule.object;
                // The notice reads as closed or opened according to isClosed().
                tv_content.setText(tempObject.getValue().isClosed() ? "房间已经关闭" : "房间已经开启");
            } else if (messageModule.object instanceof PolyvBanIpEvent) {
                tv_content.setText("我已被管理员禁言！");
            } else if (messageModule.object instanceof PolyvUnshieldEvent) {
                tv_content.setText("我已被管理员取消禁言！");
            } else if (messageModule.object instanceof SpannableStringBuilder) {
                tv_content.setText((CharSequence) messageModule.object);
            } else {
                tv_content.setText("暂不支持的消息类型");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Unlike received rows, the staff flag comes from the userType held by
     * PolyvChatManager.getInstance(), not from the message, so every sent row gets the same flag
     * at a given moment.
     */
    private void acceptSendMessage(ChatTypeItem messageModule, View convertView) {
        ImageView iv_resend = PolyvViewHolder.get(convertView, R.id.iv_resend);
        GifSpanTextView tv_msg = PolyvViewHolder.get(convertView, R.id.tv_msg);
        TextView tv_time = PolyvViewHolder.get(convertView, R.id.tv_time);
        tv_time.setText(PolyvTimeUtils.friendlyTime(messageModule.showTime));
        tv_time.setVisibility(View.GONE);
        // The resend icon follows sendFailed on every bind, so a recycled row shows the icon state
        // of its own message.
        iv_resend.setVisibility(messageModule.sendFailed ? View.VISIBLE : View.GONE);
        String usertype = PolyvChatManager.getInstance().userType;
        boolean isTeacher = ("teacher".equals(usertype)
                || "assistant".equals(usertype)
                || "manager".equals(usertype)
                || "guest".equals(usertype));

        if (messageModule.object instanceof PolyvLocalMessage) {
            PolyvLocalMessage message = (PolyvLocalMessage) messageModule.object;
            tv_msg.setTextInner((CharSequence) message.getObjects()[0], isTeacher);
        } else if (messageModule.object instanceof PolyvSendLocalImgEvent) {
            PolyvSendLocalImgEvent message = (PolyvSendLocalImgEvent) messageModule.object;
            tv_msg.setText("");
        } else if (messageModule.object instanceof PolyvQuestionMessage) {
            PolyvQuestionMessage message = (PolyvQuestionMessage) messageModule.object;
            tv_msg.setTextInner((CharSequence) message.getObjects()[0], isTeacher);
        } else if (messageModule.object instanceof PolyvSpeakHistory) {
            PolyvSpeakHistory message = (PolyvSpeakHistory) messageModule.object;
            tv_msg.setTextInner((CharSequence) message.getObjects()[0], isTeacher);

        } else if (messageModule.object instanceof PolyvChatImgHistory) {
            PolyvChatImgHistory message = (PolyvChatImgHistory) messageModule.object;
            message.getContent();
        } else if (messageModule.object instanceof PolyvChatPlaybackSpeak) {
            PolyvChatPlaybackSpeak message = (PolyvChatPlaybackSpeak) messageModule.object;
            tv_msg.setTextInner((CharSequence) message.getObjects()[0], isTeacher);
        } else if (messageModule.object instanceof PolyvChatPlaybackImg) {

            PolyvChatPlaybackImg message = (PolyvChatPlaybackImg) messageModule.object;
            message.getContent();
        }
    }

    /**
     * Acts only while the row for postion is on screen: the child index is postion minus the first
     * visible position, so postion 12 with position 10 at the top gives child 2. An off-screen row
     * gives null, and then the flag is not changed at all.
     */
    public void updateStatusView(boolean success, boolean clear, int postion) {
        ListView listView = lv_chat;
        View childAt = listView.getChildAt(postion - listView.getFirstVisiblePosition());
        if (childAt != null) {
            if (success) {
                messages.get(postion).sendFailed = false;
                // With clear set, a successful message moves to the end of the list; the size
                // check leaves a single message where it is.
                if (clear && messages.size() > 1) {
                    ChatTypeItem remove = remove(postion);
                    // remove already notified the list, and the list is notified again after
                    // this add.
                    messages.add(remove);
                    notifyDataSetChanged();
                }
            } else {
                // The icon is shown directly on the visible child without a notify; the stored
                // flag keeps it shown when the row is bound again.
                messages.get(postion).sendFailed = true;
                ImageView iv_resend = childAt.findViewById(R.id.iv_resend);
                iv_resend.setVisibility(View.VISIBLE);
            }
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="监听">
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="点击事件">
    @Override
    public void onClick(View view) {
        // Only clicks on views with the ll_parent id are forwarded, and they are dropped while no
        // listener is set.
        switch (view.getId()) {
            case R.id.ll_parent:
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
        }
    }
    // </editor-fold>
}

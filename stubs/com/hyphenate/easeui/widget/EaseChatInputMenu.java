// Stand-in for EaseUI 3.x: the chat's input bar (extend-menu button, text box, send button)
// with the extend menu below it, filled by registerExtendMenuItem.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the bar and the extend menu in its constructor, and each registered item shows at once.
 * EaseUI's input menu also has voice and emoji buttons, and it needs init() after the items are
 * registered.
 */
public class EaseChatInputMenu extends LinearLayout {

    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    public interface ChatInputMenuListener {
        void onSendMessage(String content);
    }

    private final EditText editText;
    private final LinearLayout extendMenu;
    private final HorizontalScrollView extendMenuContainer;
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        Button more = new Button(context);
        more.setText("+");
        editText = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        bar.addView(more, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar);
        extendMenu = new LinearLayout(context);
        extendMenuContainer = new HorizontalScrollView(context);
        extendMenuContainer.addView(extendMenu);
        extendMenuContainer.setVisibility(GONE);
        addView(extendMenuContainer);

        more.setOnClickListener(v -> extendMenuContainer.setVisibility(
                extendMenuContainer.getVisibility() == VISIBLE ? GONE : VISIBLE));
        send.setOnClickListener(v -> {
            String text = editText.getText().toString();
            if (!TextUtils.isEmpty(text.trim()) && listener != null) {
                editText.setText("");
                listener.onSendMessage(text);
            }
        });
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public EditText getEditText() {
        return editText;
    }

    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId,
                                       EaseChatExtendMenuItemClickListener listener) {
        TextView item = new TextView(getContext());
        item.setText(nameRes);
        item.setGravity(Gravity.CENTER);
        item.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        int pad = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad, pad, pad);
        item.setOnClickListener(v -> {
            extendMenuContainer.setVisibility(GONE);
            if (listener != null) listener.onClick(itemId, v);
        });
        extendMenu.addView(item);
    }
}

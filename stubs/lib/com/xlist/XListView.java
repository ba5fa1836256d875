/*
 * Stand-in for the XListView pull-to-refresh library, which is not served. It keeps the library's
 * API that the app calls: one header row (so item clicks arrive at adapter index + 1), a pull down
 * at the top of the list or autoRefresh() to refresh, and a "加载更多" footer that loads more when
 * tapped while pull-load is enabled.
 */
package com.xlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class XListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final String LOAD_MORE = "加载更多";
    private final TextView header;
    private final TextView footer;
    private IXListViewListener listener;
    // As in the library: pull-refresh starts enabled, pull-load disabled.
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private String refreshTime;
    private float downY;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = addRow(true);
        header.setText("下拉刷新");
        footer = addRow(false);
        footer.setText(LOAD_MORE);
        footer.setVisibility(GONE);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pullLoadEnable) {
                    footer.setText("正在加载…");
                    listener.onLoadMore();
                }
            }
        });
    }

    // The text sits in a LinearLayout so that hiding it collapses the row. Neither row is
    // selectable, so they never reach the item click listener.
    private TextView addRow(boolean asHeader) {
        TextView text = new TextView(getContext());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setGravity(Gravity.CENTER);
        LinearLayout row = new LinearLayout(getContext());
        row.addView(text, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (asHeader) {
            addHeaderView(row, null, false);
        } else {
            addFooterView(row, null, false);
        }
        return text;
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        header.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footer.setVisibility(enable ? VISIBLE : GONE);
    }

    /**
     * Refreshes once the pending setup has run: the call is posted to this view's queue.
     */
    public void autoRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
    }

    private void startRefresh() {
        header.setText("正在刷新…");
        listener.onRefresh();
    }

    /**
     * Shown under the header text after the next stopRefresh().
     */
    public void setRefreshTime(String time) {
        refreshTime = time;
    }

    public void stopRefresh() {
        header.setText(refreshTime == null ? "下拉刷新" : "下拉刷新\n最近更新：" + refreshTime);
    }

    public void stopLoadMore() {
        footer.setText(LOAD_MORE);
    }

    // A drag of at least 60dp downwards that ends while the first row is shown counts as a pull.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && pullRefreshEnable && getFirstVisiblePosition() == 0
                && ev.getY() - downY > 60 * getResources().getDisplayMetrics().density) {
            startRefresh();
        }
        return super.dispatchTouchEvent(ev);
    }
}

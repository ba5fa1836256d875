/*
 * Lists the user's read or unread messages, chosen by the isRead argument, in a pull-to-refresh
 * XListView. Each resume starts a refresh. onRefresh goes back to page 1 and onLoadMore moves to
 * the next page, and both post the status and page index to the message list endpoint. Reply rows
 * are added to mDataSet, which the inner MessageAdapter reads directly. Tapping a row opens
 * MessageDetailActivity with that message's id. httpWrapper is injected in the constructor, while
 * the list view is bound in onCreateView.
 */
package com.dalvinex.lemon.ui.huitou.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.dalvinex.lemon.Injector;
import com.dalvinex.lemon.R;
import com.dalvinex.lemon.core.NetCallBack;
import com.dalvinex.lemon.core.ResponseWrapper;
import com.dalvinex.lemon.network.HttpWrapper;
import com.dalvinex.lemon.ui.huitou.history.ListWrapper;
import com.dalvinex.lemon.util.Toaster;
import com.tencent.stat.StatService;
import com.xlist.XListView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MessageListFragment extends Fragment implements XListView.IXListViewListener {

    /**
     * Status codes sent to the server: 1 for read and 2 for unread, picked according to isRead.
     */
    public static final int READ = 1;
    public static final int UNREAD = 2;
    @Inject
    HttpWrapper httpWrapper;
    @InjectView(R.id.list_view)
    XListView mListView;
    private boolean isRead;
    /**
     * One-based page number sent as pageIndex. It goes back to 1 on refresh and is incremented
     * before each load-more.
     */
    private int index = 1;
    private List<Message> mDataSet = new ArrayList<Message>();
    private MessageAdapter adapter;
    private boolean isRefreshing;
    private LayoutInflater inflater;

    /**
     * httpWrapper is injected here at construction, so it is set before onCreate or any request.
     */
    public MessageListFragment() {
        Injector.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments Bundle, or this line throws. A missing
        // isRead key reads as false, which means unread messages.
        isRead = getArguments().getBoolean("isRead");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.list_view_layout, container, false);
        ButterKnife.inject(this, view);
        // Only pull-to-refresh is enabled; pulling up does not offer a load-more.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(true);
        // The adapter is kept in a field so queryMessage can notify it when new rows arrive.
        mListView.setAdapter(adapter = new MessageAdapter());
        mListView.setXListViewListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a refresh on every resume, not only the first one.
        mListView.autoRefresh();
        StatService.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(getActivity());
    }

    private void queryMessage() {
        int status = isRead ? READ : UNREAD;
        Map<String, Object> param = new HashMap<>();
        param.put("status", status);
        param.put("pageIndex", index);
        httpWrapper.post(getActivity(), "/htz/messageList.json", param, new NetCallBack<ListWrapper<Message>>() {
            @Override
            public void success(ListWrapper<Message> data) {
                // When isRefreshing is set, the old rows are dropped so the reply replaces them;
                // otherwise the page is appended.
                if (isRefreshing) {
                    mDataSet.clear();
                }
                // Stamps the list header with the current time in the device's time format.
                @SuppressWarnings("deprecation")
                DateFormat dateFormat = android.text.format.DateFormat.getTimeFormat(
                        getActivity());
                mListView.setRefreshTime(dateFormat.format(new Date()));
                mDataSet.addAll(data.getList());
                adapter.notifyDataSetChanged();
                // Stops both the refresh and the load-more indicators, since either one could have
                // started this request.
                stopLoad();
            }

            @Override
            public void failed(String msg) {
                // On failure, mDataSet is left unchanged; only the indicators stop and the message
                // is shown.
                stopLoad();
                Toaster.show(getActivity(), msg);
            }
        }, new TypeToken<ResponseWrapper<ListWrapper<Message>>>() {
        });
    }

    private void stopLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 means the reply holds the first page, and success then clears the
        // old rows before adding it.
        isRefreshing = true;
        index = 1;
        queryMessage();
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request and is not rolled back on failure. For
        // example, if index 2 fails, the next load-more asks for page 3.
        index += 1;
        queryMessage();
    }

    public class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mDataSet.size();
        }

        @Override
        public Object getItem(int position) {
            return mDataSet.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row and tags it with a holder only when there is no view to recycle;
            // recycled rows reuse the holder already in their tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.message_item_view, parent, false);
                ViewHolder holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            final Message message = mDataSet.get(position);
            holder.mMessageTitle.setText(message.getTitle());
            holder.mSendtime.setText(message.getSendtime());
            // A new listener is set on every bind, so a recycled row opens the message it now
            // shows, captured through the final message variable.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                    intent.putExtra(MessageDetailActivity.MID, message.getMid());
                    startActivity(intent);
                }
            });
            return convertView;
        }

        class ViewHolder {
            @InjectView(R.id.message_title)
            TextView mMessageTitle;
            @InjectView(R.id.sendtime)
            TextView mSendtime;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }
}

/*
 * Puts a two-column grid RecyclerView inside a SwipeRefreshLayout and adds paging to it. A pull
 * calls the listener's onRefresh, and a downward scroll that brings the last row fully into view
 * calls onLoadMore. The caller's adapter is wrapped in FooterAdapter, which adds one loading row
 * while load more is on, more data is expected and no refresh is showing. The scroll listener, the
 * wrapper and the public setters all read the flags hasMore and loadingMore and the refresh state.
 * The caller ends each load with setHasMore or setRefreshing(false), which clears loadingMore and
 * brings back the pull gesture.
 */
package com.lannevik.isme.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannevik.isme.R;

/**
 * @desc 带下拉刷新上拉加载的列表控件
 */
public class PullToRefreshRecycleView extends SwipeRefreshLayout{

    private static final String TAG = "PullToRefresh";
    /**
     * Public, so callers can reach the inner list directly. This view adds the refresh gesture and
     * the footer row around it.
     */
    public RecyclerView recyclerView;
    /**
     * Receives both the pull and the load-more callbacks. While it is null the scroll listener
     * never asks for more, and a pull only resets hasMore.
     */
    private OnRefreshListener refreshListener;
    /**
     * Both flags default to off and are read from XML only in the two-argument constructor. A view
     * built in code keeps pull-to-refresh disabled.
     */
    private boolean loadMoreEnabled = false;
    private boolean refreshEnabled = false;
    /**
     * hasMore goes back to true on every pull-to-refresh. loadingMore is cleared by setHasMore
     * and when the refresh indicator stops, as every load ends with setRefreshing(false).
     */
    private boolean hasMore = true;
    private boolean loadingMore;
    /**
     * The FooterAdapter around the caller's adapter. It stays null until setAdapter gets a
     * non-null adapter, and setRefreshing checks for null, so setRefreshing may run before any
     * adapter is set.
     */
    private FooterAdapter adapter;

    public PullToRefreshRecycleView(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshRecycleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (attributeSet != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attributeSet, R.styleable.PullRecycleView);
            loadMoreEnabled = ta.getBoolean(R.styleable.PullRecycleView_loadMoreEnable, false);
            refreshEnabled = ta.getBoolean(R.styleable.PullRecycleView_refreshEnable, false);
            ta.recycle();
        }
        // init runs after the attributes are read, so setEnabled(refreshEnabled) sees the XML
        // value.
        init(context);
    }

    private void init(Context context) {
        setColorSchemeColors(Color.RED, Color.BLUE);
        recyclerView = new RecyclerView(context);
        // The argument is SwipeRefreshLayout's own listener type, so this call goes to the
        // inherited setter, not to the one below that stores refreshListener. The pull is then
        // forwarded to refreshListener from inside.
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
                // Reset so the footer can come back after a refresh. The footer is recounted even
                // when no listener is set.
                hasMore = true;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Disabling the layout turns off only the pull gesture. The inner list still scrolls, so
        // load more keeps working.
        setEnabled(refreshEnabled);
        addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The scroll listener casts the layout manager to GridLayoutManager, so any other manager
        // type set on the public recyclerView breaks load more.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                if (refreshListener == null) {
                    return;
                }
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                // Example: 10 rows plus the footer give a count of 11, so a load starts once
                // position 10, the footer, is fully on screen.
                int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();

                // Load more fires only while scrolling down (dy > 0), when enabled, not already
                // loading, with more data left, and when the last completely visible position
                // reaches the end of the row count (footer included).
                if (loadMoreEnabled && !loadingMore && !PullToRefreshRecycleView.this.isRefreshing() && hasMore
                        && dy > 0 && lastCompletelyVisibleItemPosition + 1 == adapter.getItemCount()) {
                    // The flag and disabling the refresh gesture stop a second load or refresh
                    // from starting. Both are released by setHasMore or setRefreshing(false).
                    loadingMore = true;
                    // This disables the layout itself and leaves refreshEnabled untouched, so the
                    // later restore still knows the XML setting.
                    setEnabled(false);
                    // Called synchronously from the scroll callback. The listener should start its
                    // work and report back later, because loadingMore stays true until setHasMore
                    // or setRefreshing(false) runs.
                    refreshListener.onLoadMore();
                }
            }
        });
    }

    //添加分割线
    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.addItemDecoration(itemDecoration);
    }


    /**
     * Returns the wrapper, so getItemCount includes the footer row while it shows: 10 items read
     * as 11.
     */
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    /**
     * Wraps the given adapter so a footer row can be appended. getAdapter returns this wrapper,
     * not the adapter passed in.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        // A null adapter leaves the current wrapper in place, and that wrapper is set on the list
        // again.
        if (adapter != null) {
            this.adapter = new FooterAdapter(adapter);
        }
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void setRefreshing(boolean refresh) {
        super.setRefreshing(refresh);
        // Only stopping a refresh clears the load flag and restores the gesture to the XML
        // setting. Starting one leaves both as they are.
        if (!refresh) {
            loadingMore = false;
            setEnabled(refreshEnabled);
        }
        // The notify is needed because getItemCount hides the footer while a refresh shows, so the
        // row count changes with the refresh state.
        if (adapter != null) {
            adapter.notifyDataSetChanged();//refresh footer view
        }
    }

    /**
     * Call this when each load or refresh completes. It clears loadingMore and re-enables the
     * gesture if refresh is allowed. Only hasMore == false triggers a notify, which drops the
     * footer row.
     */
    public void setHasMore(boolean hasMore) {
        // Cleared first, so another load can start on the next downward scroll while hasMore stays
        // true.
        loadingMore = false;
        if (refreshEnabled) {
            setEnabled(true);
        }
        this.hasMore = hasMore;
        if (!hasMore) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setLoadMoreEnabled(boolean isLoadMoreEnable) {
        this.loadMoreEnabled = isLoadMoreEnable;
    }

    /**
     * This overloads the inherited setter rather than overriding it, and only stores a listener of
     * this class's own interface.
     */
    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Presents the wrapped adapter's rows followed by at most one footer row, whose holder it
     * creates itself. Everything else is handed to the wrapped adapter with positions unchanged.
     * As an inner class, it reads the outer view's loadMoreEnabled, hasMore and refresh state on
     * every count.
     */
    public class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The footer type sits near Integer.MAX_VALUE to keep it apart from the wrapped adapter's
         * types. The wrapped adapter must never use this value.
         */
        public final static int TYPE_FOOTER = Integer.MAX_VALUE - 1;

        public final static int TYPE_ITEM = 0;

        private RecyclerView.Adapter wrappedAdapter;

        private int footerLayoutId = R.layout.recycle_default_footer;

        public FooterAdapter() {

        }

        public FooterAdapter(RecyclerView.Adapter wrappedAdapter) {
            this.wrappedAdapter = wrappedAdapter;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Footer holders are made here and never reach the wrapped adapter. Every other type
            // is passed on as it is.
            if (i == TYPE_FOOTER) {
                FooterViewHolder footerViewHolder = new FooterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(footerLayoutId, viewGroup, false));
                //加载gif动画
                GifView gif = footerViewHolder.itemView.findViewById(R.id.pb_progress);

                gif.setImageURI("res://"+getContext().getPackageName()+"/"+R.mipmap.loading);
                return footerViewHolder;
            } else {
                return wrappedAdapter.onCreateViewHolder(viewGroup, i);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // Positions pass through unchanged because the footer is always last. Wrapped rows
            // 0..n-1 keep their own indexes.
            if (getItemViewType(position) != TYPE_FOOTER) {
                wrappedAdapter.onBindViewHolder(viewHolder, position);
            }
        }

        /**
         * The footer is reported only for the extra last row. With 10 items and a footer the count
         * is 11, and position 10 returns TYPE_FOOTER.
         */
        @Override
        public int getItemViewType(int position) {
            //最后一项为footer
            if (getItemCount() - 1 == position && getItemCount() > wrappedAdapter.getItemCount()) {
                // Both tests are needed. When no footer is counted, the last position belongs to
                // the wrapped adapter, and comparing the counts keeps that row from being taken
                // for the footer.
                return TYPE_FOOTER;
            }
            return wrappedAdapter.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            int count = wrappedAdapter.getItemCount();
            // A footer row is added only when load more is on and hasMore is true, so 10 wrapped
            // items become 11 rows.
            if (!loadMoreEnabled || !hasMore || PullToRefreshRecycleView.this.isRefreshing()) {
                // A showing refresh also hides the footer, so the pull spinner and the loading row
                // never appear together.
                return count;
            }
            return count + 1;
        }

        /**
         * Must be set before a footer holder is created. The layout needs a GifView with id
         * pb_progress, because onCreateViewHolder casts it and uses it.
         */
        public void setFooterLayoutId(int footerLayoutId) {
            this.footerLayoutId = footerLayoutId;
        }

        public class FooterViewHolder extends RecyclerView.ViewHolder {
            public FooterViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * onRefresh comes from the pull gesture. onLoadMore comes from the scroll listener, and only
     * while the flags above allow it.
     */
    public interface OnRefreshListener {
        public void onRefresh();
        public void onLoadMore();
    }
}

/*
 * Shows watch-history entries as a staggered grid of cards, optionally followed by one footer row
 * that shows loading or end-of-list text. Callers replace items and call setFooterState, which
 * sends the matching insert, change or remove notification for the footer slot at index
 * items.length(). Video progress comes from each item's progressPct, raised by any live value in
 * WatchProgress. refreshProgress compares WatchProgress.version with lastVersion and rebinds only
 * the attached holders, without resetting the list.
 */
package app.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.callback.NavigationClickListener;
import app.home.ImageLoader;
import app.util.TextHelper;

import com.fenlarex.legal.R;

import org.json.JSONArray;
import org.json.JSONObject;

// ═══════════════════════════════════════════════════════════════════════════
//  WatchHistoryAdapter — 观看历史列表 Adapter
// ═══════════════════════════════════════════════════════════════════════════

public final class WatchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM    = 0;
    private static final int TYPE_LOADING = 1;
    private static final int FOOTER_GONE  = 0;
    private static final int FOOTER_LOADING = 1;

    /**
     * Cover heights in dp for non-video cards, picked by position. For example, position 4 gives 4
     * % 3 = 1, so 90dp, which is 270px at a density of 3.0.
     */
    public static final int[] ITEM_HEIGHTS = { 110, 90, 100 };

    public JSONArray items = new JSONArray();
    public int footerState = FOOTER_GONE;
    public ItemOpenCallback listener;

    // 进度刷新追踪
    public RecyclerView recyclerView;
    /**
     * Starts at the current version, so refreshProgress does nothing until the version changes
     * again.
     */
    public int lastVersion = WatchProgress.version.get();

    // ── 绑定进度到 ViewHolder ──
    public static void bindProgress(ArticleViewHolder holder, JSONObject item, boolean isVideo) {
        // Clamped to 0..100, so a stored 130 shows as 100 and -5 shows as 0.
        int ptr = Math.max(0, Math.min(100, item.optInt("progressPct", 0)));
        if (isVideo) {
            long id = item.optLong("id", 0);
            // The live value is looked up only for positive ids. Taking the max means it can raise
            // the displayed progress but never lower it.
            Integer live = id > 0 ? WatchProgress.progressById.get(id) : null;
            if (live != null) ptr = Math.max(live, ptr);
        }
        // Articles, and videos with 0 progress, have both the label and the bar hidden.
        if (isVideo && ptr > 0) {
            boolean done = ptr >= 100;
            holder.infoView.setVisibility(View.VISIBLE);
            holder.infoView.setText(done ? "已看完" : TextHelper.concat(ptr, "已观看 ", "%"));
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.progressBar.setProgress(ptr);
        } else {
            holder.infoView.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        recyclerView = rv;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView rv) {
        super.onDetachedFromRecyclerView(rv);
        if (recyclerView == rv) recyclerView = null;
    }

    /** 从 WatchProgress 刷新可见 item 的进度显示（不清空 RecyclerView） */
    public void refreshProgress() {
        int v = WatchProgress.version.get();
        if (v == lastVersion) return;
        // lastVersion is updated before the null check, so a change that arrives while the adapter
        // is detached is consumed without a rebind.
        lastVersion = v;
        if (recyclerView == null) return;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(
                recyclerView.getChildAt(i));
            if (!(holder instanceof ArticleViewHolder avh)) continue;
            // A holder with no binding position gives -1, optJSONObject returns null for it, and
            // the holder is skipped.
            int pos = holder.getBindingAdapterPosition();
            JSONObject item = items.optJSONObject(pos);
            if (item == null) continue;
            // The type falls back from kind to format and then to "article".
            String kind = item.optString("kind", item.optString("format", "article"));
            boolean isVideo = "video".equals(kind);
            bindProgress(avh, item, isVideo);
        }
    }

    // ── 列表操作 ──

    public void setFooterState(int state) {
        if (footerState == state) return;
        int old = footerState;
        footerState = state;
        int count = items.length();
        // Footer state changes: visible to visible (for example, loading to finished) changes the
        // row, gone to visible inserts it, and visible to gone removes it. Any non-zero state
        // counts as visible.
        if (old != FOOTER_GONE && footerState != FOOTER_GONE) {
            notifyItemChanged(count);
        } else if (footerState != FOOTER_GONE) {
            notifyItemInserted(count);
        } else {
            notifyItemRemoved(count);
        }
    }

    // ── Adapter 实现 ──

    @Override
    public int getItemCount() {
        return items.length() + (footerState != FOOTER_GONE ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // A position at or past items.length() is the footer only while the footer is visible.
        return position < items.length() || footerState == FOOTER_GONE
                ? TYPE_ITEM : TYPE_LOADING;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LOADING) {
            return new LoadingViewHolder(
                    inflater.inflate(R.layout.item_article_footer_loading, parent, false));
        }
        return new ArticleViewHolder(
                inflater.inflate(R.layout.item_article_card, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoadingViewHolder lvh) {
            boolean loading = footerState == FOOTER_LOADING;
            lvh.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            String text;
            if (loading) {
                text = "加载中...";
            } else {
                // Any visible footer state other than loading shows end text: "暂无内容" when the list
                // is empty, otherwise "没有更多内容了".
                text = items.length() == 0 ? "暂无内容" : "没有更多内容了";
            }
            lvh.loadingText.setText(text);
            // StaggeredGrid: full-span loading footer
            ViewGroup.LayoutParams loadingLp = holder.itemView.getLayoutParams();
            // Making the footer full-span stretches it across every column of a staggered grid.
            if (loadingLp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) loadingLp).setFullSpan(true);
            }
            return;
        }

        ArticleViewHolder avh = (ArticleViewHolder) holder;
        JSONObject item = items.optJSONObject(position);
        if (item == null) return;

        avh.durationView.setText(item.optString("title"));

        String kind = item.optString("kind",
                item.optString("format", "article"));
        boolean isVideo = "video".equals(kind);

        // ── 比例与尺寸 ──
        float ratio = isVideo ? (16f / 9f) : 0f;
        // Articles get ratio 0 and take their height from ITEM_HEIGHTS instead.
        avh.cover.setAspectRatio(ratio);
        if (!isVideo) {
            int heightDp = ITEM_HEIGHTS[position % ITEM_HEIGHTS.length];
            float dp = avh.cover.getResources().getDisplayMetrics().density;
            ViewGroup.LayoutParams lp = avh.cover.getLayoutParams();
            lp.height = (int) (heightDp * dp);
            avh.cover.setLayoutParams(lp);
        }

        // ── 统计与标签 ──
        int viewCount = Math.max(0, item.optInt("viewCount", 0));
        boolean videoMode = "video".equals(kind);
        if (videoMode) {
            int dsec = item.optInt("durationSec", 0);
            // For example, 125 seconds gives 2 minutes 5 seconds, shown as "时长 02:05". A value of
            // 0 or less shows "--:--".
            int minutes = dsec / 60, seconds = dsec % 60;
            String label = dsec <= 0 ? "时长 --:--"
                    : String.format("时长 %02d:%02d", minutes, seconds);
            avh.tagView.setText(label);
            // Counts from 10000 up are shown in units of 10 000 with one decimal, so 12345 becomes
            // "1.2万".
            String viewStr = viewCount >= 10000
                    ? String.format("%.1f万", viewCount / 10000.0f)
                    : String.valueOf(viewCount);
            avh.countView.setText(viewStr + "播放");
        } else {
            avh.tagView.setText(item.optString("category", "普法"));
            String viewStr = viewCount >= 10000
                    ? String.format("%.1f万", viewCount / 10000.0f)
                    : String.valueOf(viewCount);
            avh.countView.setText(viewStr + "阅读");
        }

        // ── 加载封面 ──
        String coverUrl = item.optString("coverUrl", "");
        // Videos share one placeholder. Other items get one of twelve placeholders chosen by
        // getPlaceholder.
        int placeholder = "video".equals(item.optString("kind", item.optString("format", "")))
            ? R.drawable.ic_video_placeholder : getPlaceholder(item);
        ImageLoader.loadImage(avh.cover, coverUrl, placeholder);

        // ── 视频专属视图显隐 ──
        boolean showTitle = isVideo;
        avh.titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        avh.typeIcon.setVisibility(showTitle ? View.VISIBLE : View.GONE);

        // ── 进度条（视频时显示） ──
        bindProgress(avh, item, isVideo);

        // ── 点击跳转 ──
        avh.itemView.setOnClickListener(new NavigationClickListener(9, this, item));

        // ── Normal grid item ──
        ViewGroup.LayoutParams lp2 = avh.itemView.getLayoutParams();
        // Recycled holders may previously have been made full-span, so this is reset for normal
        // cards.
        if (lp2 instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp2).setFullSpan(false);
        }
    }

    // 按 kind、id 与标题的哈希在 12 张占位图中选一张
    private static int getPlaceholder(JSONObject item) {
        String key = item.optString("kind", item.optString("format", "")) + ":"
                + item.optLong("id", 0L) + ":" + item.optString("title", "");
        // floorMod keeps the index in 0..11 even for a negative hash, so -5 maps to 7. The same
        // kind, id and title always pick the same placeholder.
        int index = Math.floorMod(key.hashCode(), 12);
        return new int[]{ 2131231671, 2131231672, 2131231673, 2131231674, 2131231675, 2131231676,
                2131231677, 2131231678, 2131231679, 2131231680, 2131231681, 2131231682 }[index];
    }

}

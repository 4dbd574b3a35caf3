/*
 * Turns a JSON array of comments into rows for a RecyclerView and binds each row's text, colours,
 * sizes and tap handlers. When rootId is above zero it rebuilds a reply tree: comments are grouped
 * by parentId and walked depth-first from rootId into flatItems, each item carrying its depth,
 * whether it is the last sibling and per-ancestor flags for the tree lines. Otherwise every
 * comment becomes a flat top-level row. Every mutator replaces or extends comments, then calls
 * rebuildFlatList and notifies, so flatItems always mirrors comments. Taps are forwarded to the
 * optional listeners set from outside.
 */
package app.article.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;

import app.home.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Source data for the rows. After replacing it directly, call rebuildFlatList and a notify, or
     * the rows keep showing the old list.
     */
    public JSONArray comments = new JSONArray();
    public CommentLikeListener likeListener;
    public CommentReplyListener replyListener;
    public CommentExpandListener expandListener;
    public CommentActionListener2 actionListener;
    /**
     * Zero or less means flat mode. A positive value is the id whose descendants form the reply
     * tree, and that comment itself is not listed.
     */
    public long rootId;

    /**
     * Timestamps are parsed as UTC. The pattern requires both the date and the time to be present.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    static { dateFormat.setTimeZone(TimeZone.getTimeZone("UTC")); }

    /**
     * Returns a relative label by bucketing the elapsed milliseconds. For example, 5,400,000 ms is
     * 90 minutes: that is not under one hour but is under one day, so the label is 5,400,000 /
     * 3,600,000 = 1 followed by the hours suffix.
     */
    public static String formatRelativeTime(String dateStr) {
        if (dateStr == null || dateStr.isEmpty()) return "刚刚";
        long time;
        try {
            Date d = dateFormat.parse(dateStr);
            time = d != null ? d.getTime() : 0;
        } catch (Exception _e) {
            // Unparseable input is shown raw, cut to its first 10 characters (the date part when
            // it starts with yyyy-MM-dd).
            return dateStr.length() > 10 ? dateStr.substring(0, 10) : dateStr;
        }
        long diff = System.currentTimeMillis() - time;
        // Timestamps in the future are clamped so they show as "just now" rather than as a
        // negative count.
        if (diff < 0) diff = 0;
        if (diff < 60_000) return "刚刚";
        if (diff < 3_600_000) return (diff / 60_000) + "分钟前";
        if (diff < 86_400_000) return (diff / 3_600_000) + "小时前";
        // 2,592,000,000 ms is 30 days. Anything older falls through to the plain date.
        if (diff < 2_592_000_000L) return (diff / 86_400_000) + "天前";
        return dateStr.substring(0, 10);
    }

    /**
     * Derived display list in row order. It is rebuilt from scratch by rebuildFlatList and never
     * edited elsewhere except through the comment objects it holds.
     */
    public final ArrayList<CommentItem> flatItems = new ArrayList<>();

    /**
     * Pre-order walk: each child is added, then its whole subtree, so replies appear directly
     * under their parent. With root children A and B, where A has child A1, the order is A (depth
     * 1, flags []), A1 (depth 2, flags [true]), B (depth 1, flags []).
     */
    public void appendChildren(long parentId, int depth, boolean[] ancestorsLast, HashMap<Long, List<JSONObject>> childrenMap) {
        List<JSONObject> children = childrenMap.get(parentId);
        if (children == null || children.isEmpty()) return;
        for (int i = 0; i < children.size(); i++) {
            JSONObject obj = children.get(i);
            boolean isLast = (i == children.size() - 1);
            long id = obj.optLong("id", 0);
            List<JSONObject> childList = childrenMap.get(id);
            boolean hasChildren = childList != null && !childList.isEmpty();
            flatItems.add(new CommentItem(obj, depth, isLast, hasChildren, ancestorsLast));
            // Copying keeps siblings from sharing one array. The appended flag is true when this
            // comment has later siblings, so the tree lines know whether to keep drawing that
            // column below the child rows.
            boolean[] childAnc = Arrays.copyOf(ancestorsLast, ancestorsLast.length + 1);
            childAnc[ancestorsLast.length] = !isLast;
            appendChildren(id, depth + 1, childAnc, childrenMap);
        }
    }

    /**
     * Null or empty input is ignored. Otherwise the items are added and the whole list is rebuilt
     * with a full refresh, not a range insert.
     */
    public void appendComments(JSONArray newItems) {
        if (newItems == null || newItems.length() == 0) return;
        for (int i = 0; i < newItems.length(); i++) {
            comments.put(newItems.optJSONObject(i));
        }
        rebuildFlatList();
        notifyDataSetChanged();
    }

    /**
     * Builds a new array with the comment first, because JSONArray has no insert-at-front.
     */
    public void prependComment(JSONObject comment) {
        JSONArray newComments = new JSONArray();
        newComments.put(comment);
        for (int i = 0; i < comments.length(); i++) {
            newComments.put(comments.optJSONObject(i));
        }
        comments = newComments;
        rebuildFlatList();
        notifyDataSetChanged();
    }

    /**
     * Always clears first, so an empty comments array leaves zero rows.
     */
    public void rebuildFlatList() {
        flatItems.clear();
        int count = comments.length();
        if (count == 0) return;

        // Only comments reachable through parentId links from rootId are shown. A comment whose
        // parent is absent from the array is grouped but never visited.
        if (rootId > 0) {
            HashMap<Long, List<JSONObject>> childrenMap = new HashMap<>();
            for (int i = 0; i < count; i++) {
                JSONObject comment = comments.optJSONObject(i);
                if (comment == null) continue;
                long parentId = comment.optLong("parentId", 0);
                childrenMap.computeIfAbsent(parentId, p -> new java.util.ArrayList<>()).add(comment);
            }
            // Direct replies to the root start at depth 1 with no ancestor flags.
            appendChildren(rootId, 1, new boolean[0], childrenMap);
        } else {
            for (int i = 0; i < count; i++) {
                JSONObject comment = comments.optJSONObject(i);
                if (comment == null) continue;
                // Flat rows are depth 0, marked last, with no children and no ancestor flags, so
                // no tree lines are drawn for them.
                flatItems.add(new CommentItem(comment, 0, true, false, null));
            }
        }
    }

    /**
     * A null argument becomes an empty array, so comments is never null afterwards.
     */
    public void setComments(JSONArray newComments) {
        this.comments = newComments != null ? newComments : new JSONArray();
        rebuildFlatList();
        notifyDataSetChanged();
    }

    /**
     * Finds the first row whose comment id equals targetId, writes the new count into that comment
     * object in place, and refreshes just that row. If no row matches, nothing happens.
     */
    public void updateReplyCount(int count, long targetId) {
        for (int i = 0; i < flatItems.size(); i++) {
            JSONObject c = flatItems.get(i).comment;
            if (c.optLong("id", 0) == targetId) {
                // On a failed put the row is not refreshed.
                try { c.put("replyCount", count); } catch (JSONException _e) { return; }
                notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public int getItemCount() { return flatItems.size(); }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_comment, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder h = (CommentViewHolder) holder;
        // An out-of-range position leaves the holder unchanged.
        CommentItem item = (position >= 0 && position < flatItems.size()) ? flatItems.get(position) : null;
        if (item == null) return;
        JSONObject comment = item.comment;
        Context ctx = h.itemView.getContext();

        float density = ctx.getResources().getDisplayMetrics().density;
        boolean isReply = item.depth > 0;
        // A separator appears above top-level rows except the first. Reply rows never get one.
        boolean showDivider = position > 0 && !isReply;
        h.divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);

        // 尺寸/间距
        int avatarSizePx = Math.round((isReply ? 28 : 36) * density);
        int marginPx = Math.round((isReply ? 8 : 12) * density);
        int contentStartMargin = Math.round((isReply ? 8 : 10) * density);

        {
            // These params are rewritten on every bind because holders are recycled between
            // depths.
            ViewGroup.MarginLayoutParams avatarLp =
                    (ViewGroup.MarginLayoutParams) h.avatar.getLayoutParams();
            avatarLp.width = avatarSizePx;
            avatarLp.height = avatarSizePx;
            avatarLp.topMargin = marginPx;
            h.avatar.setLayoutParams(avatarLp);
        }
        {
            ViewGroup.MarginLayoutParams rowLp =
                    (ViewGroup.MarginLayoutParams) h.contentRow.getLayoutParams();
            rowLp.setMarginStart(contentStartMargin);
            h.contentRow.setLayoutParams(rowLp);
            h.contentRow.setPadding(h.contentRow.getPaddingLeft(), marginPx,
                    h.contentRow.getPaddingRight(), marginPx);
        }
        {
            ViewGroup.MarginLayoutParams expandLp =
                    (ViewGroup.MarginLayoutParams) h.expandIcon.getLayoutParams();
            expandLp.topMargin = marginPx;
            h.expandIcon.setLayoutParams(expandLp);
        }

        // 回复层级树线：每层缩进一格，最多 4 层
        {
            ViewGroup.LayoutParams lp = h.threadLine.getLayoutParams();
            // Width 0 together with GONE removes any indent left over from a recycled reply row.
            if (item.depth <= 0) {
                h.threadLine.setVisibility(View.GONE);
                lp.width = 0;
                h.threadLine.setLayoutParams(lp);
            } else {
                // Indentation is capped at four levels. At density 1 a depth-2 reply gets 18 +
                // 2*24 - 28/2 = 52px. Depth 6 is treated as 4 and gets 18 + 96 - 14 = 100px.
                int depth = Math.min(item.depth, 4);
                int nodeSpacing = Math.round(24 * density);
                int initialX = Math.round(18 * density);
                int totalWidth = Math.max(initialX + (depth * nodeSpacing) - (avatarSizePx / 2), 0);
                h.threadLine.setVisibility(View.VISIBLE);
                h.threadLine.setIndentStep(nodeSpacing);
                h.threadLine.setSpineOffset(initialX);
                h.threadLine.setElbowExtend(0);
                h.threadLine.setLineColor(h.threadLine.getContext().getColor(R.color.divider));
                // 每个祖先节点需要判断是否是该层级的最后一个节点
                int nodeCount = depth - 1;
                boolean[] ancestors = item.ancestorsLast;
                // Keeps only the innermost depth-1 flags to match the capped depth. A depth-6 item
                // has 5 flags; capped to 4 it keeps the last 3.
                if (ancestors != null && ancestors.length > nodeCount) {
                    ancestors = java.util.Arrays.copyOfRange(ancestors,
                            ancestors.length - nodeCount, ancestors.length);
                }
                // Vertical centre of the avatar inside the row. At density 1 a reply gives 8 + 14
                // = 22.
                float avatarCenter = marginPx + avatarSizePx / 2f;
                h.threadLine.levels = depth;
                h.threadLine.isLast = item.isLast;
                h.threadLine.ancestors = ancestors;
                h.threadLine.avatarCenter = avatarCenter;
                h.threadLine.avatarRadius = avatarSizePx / 2f;
                h.threadLine.hasChildren = item.hasChildren;
                h.threadLine.repliesMode = false;
                h.threadLine.invalidate();
                lp.width = totalWidth;
                h.threadLine.setLayoutParams(lp);
            }
        }

        // 内容
        boolean isDeleted = comment.optBoolean("deleted", false);
        String authorName = comment.optString("authorName", "用户");
        h.authorName.setText(authorName);

        String createdAt = formatRelativeTime(comment.optString("createdAt"));
        h.createdAt.setText(createdAt);

        // 回复目标 — 第 1 层回复不显示"回复 @xxx"
        String replyToName = comment.optString("replyToName", "");
        // The target name is hidden for deleted comments and for depth-1 replies, whose target is
        // the thread root.
        boolean hasReply = !isDeleted && !replyToName.isEmpty() && item.depth != 1;
        h.replyToName.setVisibility(hasReply ? View.VISIBLE : View.GONE);
        if (hasReply) {
            h.replyToName.setText("回复 @" + replyToName);
        }

        // 内容 — 直接显示
        String contentStr = comment.optString("content");
        h.content.setText(contentStr);

        int likeCount = comment.optInt("likeCount", 0);
        // A count of zero shows empty text instead of "0".
        h.likeCount.setText(likeCount > 0 ? String.valueOf(likeCount) : "");

        // 回复数
        int replyCount = comment.optInt("replyCount", 0);
        h.replyCount.setText(replyCount > 0 ? String.valueOf(replyCount) : "");

        ImageLoader.load(h.avatar, comment.optString("avatarUrl"));

        // IP属地
        String ipLocation = comment.optString("ipLocation", "");
        // An empty location or the literal "未知" hides the label.
        if (ipLocation.isEmpty() || "未知".equals(ipLocation)) {
            h.ipLocation.setVisibility(View.GONE);
        } else {
            h.ipLocation.setVisibility(View.VISIBLE);
            h.ipLocation.setText("· " + ipLocation);
        }

        // 颜色
        int textPrimary = ctx.getColor(R.color.text_primary);
        int textSecondary = ctx.getColor(R.color.text_secondary);

        // 回复目标用强调色，已删除内容用次要颜色
        h.authorName.setTextColor(textSecondary);
        h.replyToName.setTextColor(ctx.getColor(R.color.warn_orange));
        h.content.setTextColor(isDeleted ? textSecondary : textPrimary);
        h.createdAt.setTextColor(textSecondary);
        h.ipLocation.setTextColor(textSecondary);
        h.replyCount.setTextColor(textSecondary);
        h.replyIcon.setImageTintList(androidx.core.content.ContextCompat.getColorStateList(ctx, R.color.text_secondary));
        h.expandIcon.setImageTintList(androidx.core.content.ContextCompat.getColorStateList(ctx, R.color.text_secondary));

        boolean liked = comment.optBoolean("liked", false);
        int likeColor = liked ? ctx.getColor(R.color.warn_orange) : textSecondary;
        h.likeIcon.setImageResource(liked ? R.drawable.ic_like_filled : R.drawable.ic_like_outline);
        h.likeCount.setTextColor(likeColor);
        // A null tint lets the filled drawable keep its own colours; the outline icon is tinted
        // grey.
        h.likeIcon.setImageTintList(liked ? null : androidx.core.content.ContextCompat.getColorStateList(ctx, R.color.text_secondary));

        // Deleted comments cannot be liked or replied to.
        h.likeButton.setVisibility(isDeleted ? View.GONE : View.VISIBLE);
        h.replyButtonContainer.setVisibility(isDeleted ? View.GONE : View.VISIBLE);

        // 树状展开线：顶层评论有回复时显示
        int replyCountForRoot = comment.optInt("replyCount", 0);
        // The replies affordance exists only for depth-0 rows in flat mode that have replies. A
        // reply listener decides between the tappable button and a plain trunk line.
        boolean isRootComment = (rootId <= 0 && item.depth == 0);
        boolean showRepliesBtn = isRootComment && replyCountForRoot > 0 && replyListener != null;
        boolean showInlineLine = isRootComment && replyCountForRoot > 0 && replyListener == null;

        h.repliesButton.setVisibility(showRepliesBtn ? View.VISIBLE : View.GONE);
        h.repliesLine.setVisibility(showRepliesBtn || showInlineLine ? View.VISIBLE : View.GONE);

        if (showRepliesBtn) {
            String replyText = replyCountForRoot + " 条回复";
            h.repliesLabel.setText(replyText);
            // 设置树线参数，宽度取头像宽度
            int nodeSpacing = h.avatar.getLayoutParams().width;
            int commentEnd = ((ViewGroup.MarginLayoutParams) h.contentRow.getLayoutParams()).getMarginStart();
            // The listener is re-read at tap time, so clearing it later turns taps into no-ops.
            h.repliesButton.setOnClickListener(v -> {
                if (replyListener != null) replyListener.onReply(comment);
            });
            ViewGroup.LayoutParams lp = h.repliesLine.getLayoutParams();
            lp.width = nodeSpacing;
            h.repliesLine.setLayoutParams(lp);
            h.repliesLine.setIndentStep(nodeSpacing);
            h.repliesLine.setSpineOffset(nodeSpacing / 2);
            // The elbow reaches across the content start margin to meet the text column.
            h.repliesLine.setElbowExtend(Math.max(commentEnd, 0));
            h.repliesLine.setLineColor(h.repliesLine.getContext().getColor(R.color.divider));
            h.repliesLine.levels = 1;
            h.repliesLine.isLast = true;
            h.repliesLine.ancestors = null;
            h.repliesLine.avatarCenter = 0f;
            h.repliesLine.avatarRadius = 0f;
            h.repliesLine.hasChildren = false;
            h.repliesLine.repliesMode = false;
            h.repliesLine.invalidate();
            // 首次布局后再执行
            h.repliesLine.post(() -> { h.repliesLine.getParent().requestLayout(); });
        } else if (showInlineLine) {
            // Clears the listener a recycled holder may carry from a row that showed the button.
            h.repliesButton.setOnClickListener(null);
            // 没有回复按钮时只画树干
            int nodeSpacing = h.avatar.getLayoutParams().width;
            int initialX = nodeSpacing / 2;
            ViewGroup.LayoutParams lp = h.repliesLine.getLayoutParams();
            lp.width = nodeSpacing;
            h.repliesLine.setLayoutParams(lp);
            h.repliesLine.setSpineOffset(initialX);
            h.repliesLine.setElbowExtend(0);
            h.repliesLine.setLineColor(h.repliesLine.getContext().getColor(R.color.divider));
            h.repliesLine.repliesMode = true;
            h.repliesLine.levels = 0;
            h.repliesLine.hasChildren = false;
            h.repliesLine.isLast = true;
            h.repliesLine.ancestors = null;
            h.repliesLine.maxX = 0;
            h.repliesLine.invalidate();
        } else {
            // Resets the recycled line's elbow, although the line is GONE in this case.
            h.repliesButton.setOnClickListener(null);
            h.repliesLine.setElbowExtend(0);
        }
        // Deleted comments cannot be expanded, and without a listener the icon is hidden.
        boolean showExpandBtn = expandListener != null && !isDeleted;
        h.expandIcon.setVisibility(showExpandBtn ? View.VISIBLE : View.GONE);
        h.expandIcon.setOnClickListener(showExpandBtn ? v -> {
            if (expandListener != null) expandListener.onExpand(comment);
        } : null);
        // Both handlers capture this bind's comment, so each rebind replaces them with the current
        // row's comment.
        h.likeButton.setOnClickListener(v -> executeLike(comment, h));
        h.replyButtonContainer.setOnClickListener(v -> executeReply(comment, h));
    }

    private void executeLike(JSONObject comment, CommentViewHolder holder) {
        if (likeListener != null) likeListener.onLike(comment);
    }

    private void executeReply(JSONObject comment, CommentViewHolder holder) {
        // Passes the holder's current adapter position as the integer argument. RecyclerView gives
        // NO_POSITION (-1) if the holder is no longer bound.
        if (actionListener != null) actionListener.onAction(holder.getBindingAdapterPosition(), comment);
    }

}

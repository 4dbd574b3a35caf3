/*
 * Serves as one click handler shared by many screens: the kind fixed at construction picks a
 * branch in onClick, and target and argument are cast to the types that branch expects. Each
 * creation site must therefore pair the kind with matching objects, or the click throws
 * ClassCastException. Most branches open a detail or list screen through an intent. Others update
 * filter or selection state on a fragment or adapter and then redraw or reload, dismiss a dialog
 * before running a follow-up, or send a request whose reply goes to NetworkResponseCallback or
 * FavoritesCallback. Several adapter-based kinds reach the real receiver through the adapter's
 * listener or host field and do nothing when that field is null.
 */
package app.callback;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.base.FavoritesCallback;
import app.chat.ChatFragment;
import app.content.adapter.ContentListAdapter;
import app.splash.AcceptCallback;
import app.history.ItemOpenCallback;
import app.history.ItemOpenHandler;
import app.history.StudyFragment;
import app.history.TagAdapter;
import app.history.TagViewHolder;
import app.history.WatchHistoryAdapter;
import app.history.WatchHistoryHelper;
import app.article.ui.JsonResultCallback;
import app.consult.callback.AttachmentInfo;
import app.consult.callback.Attachment;
import app.home.ActionItem;
import app.home.NotificationAdapter;
import app.home.ListPagingController;
import app.home.HomeListCallbacks;
import app.law.LawHeader;
import app.law.LawGroup;
import app.law.LawItem;
import app.law.LawListPresenter;
import app.law.ListEntry;
import app.ui.JsonCallback;
import common.ViewFinder;
import com.fenlarex.legal.MainActivity;
import com.fenlarex.legal.ui.base.FeatureActivity;
import com.fenlarex.legal.ui.casestudy.CaseDetailActivity;
import com.fenlarex.legal.ui.casestudy.CaseInterpretationActivity;
import com.fenlarex.legal.ui.classroom.ClassroomActivity;
import com.fenlarex.legal.ui.common.JsonListActivity;
import com.fenlarex.legal.ui.consult.ConsultDetailActivity;
import com.fenlarex.legal.ui.consult.ConsultHomeActivity;
import com.fenlarex.legal.ui.consult.ConsultSubmitActivity;
import com.fenlarex.legal.ui.law.LawDetailActivity;
import com.fenlarex.legal.ui.law.LawHistoryActivity;
import com.fenlarex.legal.ui.law.LawListActivity;
import com.fenlarex.legal.ui.law.LawSearchActivity;
import com.fenlarex.legal.ui.law.LawSectionActivity;
import com.fenlarex.legal.ui.mall.AddressEditActivity;
import com.fenlarex.legal.ui.mall.MallActivity;
import com.fenlarex.legal.ui.news.NewsActivity;
import com.fenlarex.legal.ui.news.NewsDetailActivity;
import com.fenlarex.legal.ui.profile.CheckinActivity;
import com.fenlarex.legal.ui.profile.ProfileEditActivity;
import com.fenlarex.legal.ui.quiz.QuizHistoryActivity;
import com.fenlarex.legal.ui.quiz.QuizHomeActivity;
import com.fenlarex.legal.ui.search.SearchActivity;
import com.fenlarex.legal.ui.search.SearchResultActivity;
import com.fenlarex.legal.ui.study.WatchHistoryActivity;
import com.fenlarex.legal.ui.study.detail.ArticleDetailActivity;
import com.fenlarex.legal.ui.study.detail.VideoDetailActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashSet;

import org.json.JSONObject;

import wxshare.ShareContent;
import ui.casestudy.handlers.FilterTarget;

/**
 * Shared click listener; {@code kind} selects the action, {@code target} and {@code argument} are its inputs.
 */
public final class NavigationClickListener implements View.OnClickListener {

    /**
     * Any value without its own case, including 12, runs the default branch, which opens a law
     * from a section screen.
     */
    public final int kind;
    /**
     * The object the click acts on, such as an activity, fragment, adapter, dialog or presenter;
     * each branch casts it to its own type.
     */
    public final Object target;
    /**
     * Per-item data for the branch, such as a JSON item, a query string, a callback or a list
     * entry; kind 16 explicitly accepts null here.
     */
    public final Object argument;

    /**
     * Arguments are stored without checks, so a kind paired with the wrong target or argument
     * types only fails when clicked.
     */
    public NavigationClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Starts at 1 because the string switches in kinds 4 and 22 leave it untouched for "law"
        // and "laws", and the follow-up switch treats 1 as the law branch.
        int index = 1;
        Object arg = this.argument;
        Object owner = this.target;
        switch (this.kind) {
            case 0:
                CheckinActivity checkinActivity = (CheckinActivity) owner;
                checkinActivity.getClass();
                // optString gives an empty string for a missing action, so anything but "course",
                // including no action at all, requests the quiz home data; NetworkResponseCallback
                // kind 1 then opens the daily quiz or shows a notice.
                if ("course".equals(((JSONObject) arg).optString("action"))) {
                    checkinActivity.startActivity(new Intent(checkinActivity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("open_study", true));
                    checkinActivity.finish();
                    break;
                } else {
                    checkinActivity.api.get("/quiz/home", new NetworkResponseCallback(checkinActivity, 1));
                    break;
                }
            case 1:
                ProfileEditActivity profileActivity = (ProfileEditActivity) owner;
                // Province is taken as picked, but city and district are blanked when they hold
                // "-" or the other fixed literal, so neither literal is stored as a real value
                // before the region text is rebuilt and the sheet closes.
                profileActivity.province = AddressEditActivity.selectedPickerValue(profileActivity.provincePicker);
                profileActivity.city = AddressEditActivity.selectedPickerValue(profileActivity.cityPicker);
                profileActivity.district = AddressEditActivity.selectedPickerValue(profileActivity.districtPicker);
                if ("-".equals(profileActivity.city) || "\u52a0\u8f7d\u4e2d".equals(profileActivity.city)) {
                    profileActivity.city = "";
                }
                if ("-".equals(profileActivity.district) || "\u52a0\u8f7d\u4e2d".equals(profileActivity.district)) {
                    profileActivity.district = "";
                }
                profileActivity.updateRegionText();
                ((BottomSheetDialog) arg).dismiss();
                break;
            case 2:
                QuizHistoryActivity quizHistoryActivity = (QuizHistoryActivity) owner;
                // The new status is stored first, so both the rebuilt tabs and the reloaded
                // history see it.
                quizHistoryActivity.statusFilter = (String) arg;
                quizHistoryActivity.buildFilterTabs();
                quizHistoryActivity.loadHistory();
                break;
            case 3:
                ((SearchActivity) owner).startSearch((String) arg);
                return;
            case 4:
                // The adapter's listener is a TaggedListener whose target is the search results
                // screen; with no listener the click is ignored.
                TaggedListener searchListener = (TaggedListener) ((ContentListAdapter) owner).listener;
                if (searchListener != null) {
                    Context searchContext = (SearchResultActivity) searchListener.target;
                    searchContext.getClass();
                    JSONObject result = (JSONObject) arg;
                    // A missing kind counts as "news". The first switch maps course to 0, law to
                    // the initial 1, case to 2, news to 3 and anything else to -1. The second
                    // switch opens the matching detail screen, and -1 falls back to the article
                    // screen.
                    String resultKind = result.optString("kind", "news");
                    long resultId = result.optLong("id");
                    resultKind.getClass();
                    switch (resultKind) {
                        case "course":
                            index = 0;
                            break;
                        case "law":
                            break;
                        case "case":
                            index = 2;
                            break;
                        case "news":
                            index = 3;
                            break;
                        default:
                            index = -1;
                            break;
                    }
                    switch (index) {
                        case 0:
                            // Courses open the article screen only when format is exactly
                            // "article"; a missing or different format opens the video screen.
                            if ("article".equals(result.optString("format", ""))) {
                                searchContext.startActivity(ArticleDetailActivity.createIntent(searchContext, resultId));
                                break;
                            } else {
                                searchContext.startActivity(VideoDetailActivity.createIntent(searchContext, resultId));
                                break;
                            }
                        case 1:
                            // Falls back to id when documentId is absent or not positive; for
                            // example {"id":7,"documentId":0} opens law 7. An empty articleNo
                            // opens the whole law; otherwise the article intent is built with
                            // articleNo and 0.
                            long documentId = result.optLong("documentId", resultId);
                            if (documentId <= 0) {
                                documentId = resultId;
                            }
                            String articleNo = result.optString("articleNo", "");
                            if (articleNo.isEmpty()) {
                                searchContext.startActivity(LawDetailActivity.createIntent(searchContext, documentId));
                                break;
                            } else {
                                searchContext.startActivity(LawDetailActivity.createArticleIntent(searchContext, documentId, articleNo, 0));
                                break;
                            }
                        case 2:
                            searchContext.startActivity(CaseDetailActivity.newIntent(searchContext, resultId));
                            break;
                        case 3:
                            searchContext.startActivity(NewsDetailActivity.newIntent(searchContext, resultId));
                            break;
                        default:
                            searchContext.startActivity(ArticleDetailActivity.createIntent(searchContext, resultId));
                            break;
                    }
                }
                break;
            case 5:
                Fragment chatFragment = (ChatFragment) owner;
                // The string argument is passed to LawSearchActivity.createIntent along with the
                // fragment's context.
                chatFragment.startActivity(LawSearchActivity.createIntent(chatFragment.requireContext(), (String) arg));
                break;
            case 6:
                TagAdapter tagAdapter = (TagAdapter) owner;
                tagAdapter.getClass();
                // getBindingAdapterPosition returns -1 when the holder is no longer bound, so
                // stale clicks and clicks on the already selected tag change nothing.
                // notifyDataSetChanged redraws every tag, so the old and new selections both
                // update.
                int adapterPosition = ((TagViewHolder) arg).getBindingAdapterPosition();
                if (adapterPosition != -1 && adapterPosition != tagAdapter.selectedIndex) {
                    tagAdapter.selectedIndex = adapterPosition;
                    tagAdapter.notifyDataSetChanged();
                    ItemOpenHandler tagListener = tagAdapter.listener;
                    if (tagListener != null) {
                        // The tag becomes both the keyword and the filter category, then the list
                        // reloads.
                        String tag = (String) tagAdapter.values.get(adapterPosition);
                        StudyFragment tagFragment = tagListener.fragment;
                        tagFragment.keyword = tag;
                        tagFragment.filterState.category = tag;
                        tagFragment.bindFilters();
                        tagFragment.loadData(true);
                    }
                }
                break;
            case 7:
                ItemOpenHandler handler = (ItemOpenHandler) owner;
                String str = (String) arg;
                // Handler slots 1 to 3 set the kind and apply the filter; every other slot
                // sets the category and keyword and only rebinds, without applying the filter.
                switch (handler.index) {
                    case 1:
                        StudyFragment studyFragment8 = handler.fragment;
                        studyFragment8.filterState.kind = str;
                        studyFragment8.bindFilters();
                        studyFragment8.applyFilter();
                        return;
                    case 2:
                        StudyFragment studyFragment5 = handler.fragment;
                        studyFragment5.filterState.kind = str;
                        studyFragment5.bindFilters();
                        studyFragment5.applyFilter();
                        return;
                    case 3:
                        StudyFragment studyFragment7 = handler.fragment;
                        studyFragment7.filterState.kind = str;
                        studyFragment7.bindFilters();
                        studyFragment7.applyFilter();
                        return;
                    case 4:
                        StudyFragment studyFragment6 = handler.fragment;
                        studyFragment6.filterState.category = str;
                        // Unlike slots 1 to 3, these also move the tag strip's selection to the
                        // same value, keeping it in step with the keyword.
                        studyFragment6.keyword = str;
                        studyFragment6.tagAdapter.selectByValue(str);
                        studyFragment6.bindFilters();
                        return;
                    default:
                        StudyFragment studyFragment = handler.fragment;
                        studyFragment.filterState.category = str;
                        studyFragment.keyword = str;
                        studyFragment.tagAdapter.selectByValue(str);
                        studyFragment.bindFilters();
                        return;
                }
            case 8:
                StudyFragment studyFragment2 = (StudyFragment) owner;
                // The sort is stored before rebinding, so the controls and the applied filter both
                // use the new value.
                studyFragment2.filterState.sort = (String) arg;
                studyFragment2.bindFilters();
                studyFragment2.applyFilter();
                break;
            case 9:
                // With no open callback on the adapter, the click does nothing.
                ItemOpenCallback openCallback = ((WatchHistoryAdapter) owner).listener;
                if (openCallback != null) {
                    openCallback.onItemOpen((JSONObject) arg);
                    return;
                }
                return;
            case 10:
                // The adapter host's target must be a WatchHistoryActivity; a null host ends the
                // click.
                TaggedListener watchListener = (TaggedListener) ((LegalListAdapter) owner).host;
                if (watchListener != null) {
                    Context watchContext = (WatchHistoryActivity) watchListener.target;
                    watchContext.getClass();
                    JSONObject watchItem = (JSONObject) arg;
                    long watchId = watchItem.optLong("id");
                    // Items without a positive id are skipped. Otherwise the watch is recorded
                    // before navigating. The screen is chosen by "kind", falling back to "format"
                    // and then to "article", and only "video" opens the video screen. For example,
                    // {"format":"video"} with no kind opens video, while
                    // {"kind":"course","format":"video"} opens the article screen.
                    if (watchId > 0) {
                        WatchHistoryHelper.recordWatch(watchContext, watchItem);
                        if ("video".equals(watchItem.optString("kind", watchItem.optString("format", "article")))) {
                            watchContext.startActivity(VideoDetailActivity.createIntent(watchContext, watchId));
                        } else {
                            watchContext.startActivity(ArticleDetailActivity.createIntent(watchContext, watchId));
                        }
                    }
                }
                break;
            case 11:
                JsonResultCallback resultCallback = (JsonResultCallback) ((LegalListAdapter) owner).host;
                if (resultCallback != null) {
                    resultCallback.accept((JSONObject) arg);
                    return;
                }
                return;
            case 13:
                ((Dialog) owner).dismiss();
                ((AcceptCallback) arg).run();
                break;
            case 14:
                FeatureActivity featureActivity = (FeatureActivity) owner;
                featureActivity.getClass();
                String favoriteType = (String) arg;
                // The type is URI-encoded into the query, so "law" gives
                // /profile/favorites?type=law; FavoritesCallback kind 0 receives the reply along
                // with the type.
                featureActivity.api.get("/profile/favorites?type=" + Uri.encode(favoriteType), new FavoritesCallback(featureActivity, favoriteType, 0));
                break;
            case 15:
                // The adapter's listener is cast to FilterTarget, and its activity opens the case.
                FilterTarget filterTarget = (FilterTarget) ((ContentListAdapter) owner).listener;
                if (filterTarget != null) {
                    Context caseContext = filterTarget.activity;
                    caseContext.getClass();
                    // A missing id becomes 0 through optLong and is still passed on to
                    // CaseDetailActivity.
                    caseContext.startActivity(CaseDetailActivity.newIntent(caseContext, ((JSONObject) arg).optLong("id")));
                    return;
                }
                return;
            case 16:
                ((BottomSheetDialog) owner).dismiss();
                // With a null runnable, the click only closes the sheet.
                Runnable runnable = (Runnable) arg;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 17:
                JsonCallback notificationCallback = (JsonCallback) ((LegalListAdapter) owner).host;
                if (notificationCallback != null) {
                    notificationCallback.onResult((JSONObject) arg);
                    return;
                }
                return;
            case 18:
                TaggedListener listListener = (TaggedListener) ((LegalListAdapter) owner).host;
                if (listListener != null) {
                    JsonListActivity jsonListActivity = (JsonListActivity) listListener.target;
                    jsonListActivity.getClass();
                    JSONObject listItemJson = (JSONObject) arg;
                    // The preview falls back from summary to content and then to the whole JSON
                    // text. Anything over 120 characters is cut to 120 and gets one suffix
                    // character, so a 200-character summary shows 121 characters.
                    String preview = listItemJson.optString("summary");
                    if (preview.isEmpty()) {
                        preview = listItemJson.optString("content");
                    }
                    if (preview.isEmpty()) {
                        preview = listItemJson.toString();
                    }
                    if (preview.length() > 120) {
                        preview = preview.substring(0, 120) + "\u2026";
                    }
                    Toast.makeText(jsonListActivity, preview, Toast.LENGTH_LONG).show();
                    return;
                }
                return;
            case 19:
                ConsultDetailActivity consultDetailActivity = (ConsultDetailActivity) owner;
                // Removes the clicked attachment, then re-renders the attachment views from the
                // changed collection.
                consultDetailActivity.attachments.remove((AttachmentInfo) arg);
                consultDetailActivity.renderAttachments();
                return;
            case 20:
                ConsultSubmitActivity consultSubmitActivity = (ConsultSubmitActivity) owner;
                // Same remove-then-render step for the submit screen's attachments.
                consultSubmitActivity.attachments.remove((Attachment) arg);
                consultSubmitActivity.renderAttachments();
                return;
            case 21:
                ((Dialog) owner).dismiss();
                ViewFinder.mark(((ShareContent) arg).coverUrl, false);
                return;
            case 22:
                HomeListCallbacks homeCallbacks = (HomeListCallbacks) ((ContentListAdapter) owner).listener;
                if (homeCallbacks != null) {
                    ActionItem actionItem = (ActionItem) arg;
                    ListPagingController homeFragment = homeCallbacks.fragment;
                    homeFragment.getClass();
                    // Three actions are handled directly: classroom, mall and checkin. Every other
                    // action goes through the index and path mapping below.
                    String action = actionItem.action;
                    if ("classroom".equals(action)) {
                        FragmentActivity hostActivity = homeFragment.requireActivity();
                        // Inside MainActivity, the tab is switched in place; any other host
                        // activity starts ClassroomActivity instead.
                        if (hostActivity instanceof MainActivity) {
                            ((MainActivity) hostActivity).selectTab(2131362886);
                        } else {
                            homeFragment.startActivity(new Intent(homeFragment.requireContext(), ClassroomActivity.class));
                        }
                    } else if ("mall".equals(action)) {
                        homeFragment.startActivity(MallActivity.createIntent(homeFragment.requireContext()));
                    } else if ("checkin".equals(action)) {
                        homeFragment.openCheckin();
                    } else {
                        // As in kind 4, index keeps its initial 1 for "laws". Unknown actions give
                        // -1 and then a null path, so nothing opens.
                        switch (action) {
                            case "aid":
                                index = 0;
                                break;
                            case "laws":
                                break;
                            case "news":
                                index = 2;
                                break;
                            case "quiz":
                                index = 3;
                                break;
                            case "cases":
                                index = 4;
                                break;
                            case "consult":
                                index = 5;
                                break;
                            default:
                                index = -1;
                                break;
                        }
                        String path;
                        switch (index) {
                            case 0:
                                path = "/legal-aids";
                                break;
                            case 1:
                                path = "/laws";
                                break;
                            case 2:
                                path = "news";
                                break;
                            case 3:
                                path = "quiz";
                                break;
                            case 4:
                                path = "cases";
                                break;
                            case 5:
                                path = "consult-home";
                                break;
                            default:
                                path = null;
                                break;
                        }
                        // Only "/legal-aids" reaches the generic JsonListActivity branch, which
                        // receives the path and the action's title as extras; each other path
                        // opens its own screen.
                        if (path != null) {
                            if ("/laws".equals(path)) {
                                homeFragment.startActivity(new Intent(homeFragment.requireContext(), LawListActivity.class));
                            } else if ("consult-home".equals(path)) {
                                homeFragment.startActivity(new Intent(homeFragment.requireContext(), ConsultHomeActivity.class));
                            } else if ("news".equals(path)) {
                                homeFragment.startActivity(new Intent(homeFragment.requireContext(), NewsActivity.class));
                            } else if ("cases".equals(path)) {
                                homeFragment.startActivity(new Intent(homeFragment.requireContext(), CaseInterpretationActivity.class));
                            } else if ("quiz".equals(path)) {
                                homeFragment.startActivity(QuizHomeActivity.newIntent(homeFragment.requireContext()));
                            } else {
                                Intent listIntent = new Intent(homeFragment.requireContext(), JsonListActivity.class);
                                listIntent.putExtra("path", path);
                                listIntent.putExtra("title", actionItem.title);
                                homeFragment.startActivity(listIntent);
                            }
                        }
                    }
                }
                return;
            case 23:
                // NotificationAdapter keeps the listener in extra; the law opens only when the id
                // is positive.
                TaggedListener historyListener = (TaggedListener) ((NotificationAdapter) owner).extra;
                if (historyListener != null) {
                    Context historyContext = (LawHistoryActivity) historyListener.target;
                    historyContext.getClass();
                    long historyLawId = ((JSONObject) arg).optLong("id");
                    if (historyLawId > 0) {
                        historyContext.startActivity(LawDetailActivity.createIntent(historyContext, historyLawId));
                    }
                }
                break;
            case 24:
                LawListPresenter itemPresenter = (LawListPresenter) owner;
                // A null presenter makes the click do nothing.
                if (itemPresenter != null) {
                    LawItem lawItem = (LawItem) arg;
                    Context itemContext = itemPresenter.activity;
                    itemContext.getClass();
                    itemContext.startActivity(LawDetailActivity.createIntent(itemContext, lawItem.lawId));
                    break;
                }
                break;
            case 25:
                LawListPresenter groupPresenter = (LawListPresenter) owner;
                if (groupPresenter != null) {
                    Context groupContext = groupPresenter.activity;
                    groupContext.getClass();
                    String sectionName = ((LawGroup) arg).title;
                    // The group title travels under the section_name extra to the section screen.
                    Intent intent = new Intent(groupContext, LawSectionActivity.class);
                    intent.putExtra("section_name", sectionName);
                    groupContext.startActivity(intent);
                    break;
                }
                break;
            case 26:
                LawSearchActivity lawSearchActivity = (LawSearchActivity) owner;
                String query = (String) arg;
                // The chosen query fills the box, the cursor moves to its end, and the search runs
                // with the same text.
                lawSearchActivity.searchBox.setText(query);
                lawSearchActivity.searchBox.setSelection(lawSearchActivity.searchBox.length());
                lawSearchActivity.search(query);
                return;
            case 27:
                LawSearchActivity lawSearchActivity2 = (LawSearchActivity) ((LegalListAdapter) owner).host;
                // Toggles the law's id in seenKeys, removing it if present and adding it
                // otherwise, then redraws the results with showResults(true).
                HashSet seenKeys = lawSearchActivity2.seenKeys;
                ListEntry listItem = (ListEntry) arg;
                if (seenKeys.contains(listItem.section.header.lawId)) {
                    lawSearchActivity2.seenKeys.remove(listItem.section.header.lawId);
                } else {
                    lawSearchActivity2.seenKeys.add(listItem.section.header.lawId);
                }
                lawSearchActivity2.showResults(true);
                return;
            case 28:
                LegalListAdapter legalListAdapter = (LegalListAdapter) owner;
                legalListAdapter.getClass();
                // The adapter's host must be a LawSearchActivity, which opens the header's law.
                long headerLawId = ((LawHeader) arg).lawId;
                Context searchHost = (LawSearchActivity) legalListAdapter.host;
                searchHost.startActivity(LawDetailActivity.createIntent(searchHost, headerLawId));
                return;
            default:
                // Runs for every kind without its own case, so the target must be a
                // LawSectionActivity and the argument a LawItem.
                Context sectionActivity = (LawSectionActivity) owner;
                sectionActivity.getClass();
                sectionActivity.startActivity(LawDetailActivity.createIntent(sectionActivity, ((LawItem) arg).lawId));
                break;
        }
    }
}

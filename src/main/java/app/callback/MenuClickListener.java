/*
 * Routes taps on the profile tab's menu entries, with kind choosing the target. Most kinds start
 * an activity from the fragment's context. Kind 4 builds its intent through
 * OnlineServiceActivity.createIntent with the "profile" source. Kind 7 and any unknown kind call
 * the fragment's openCheckin instead.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import com.fenlarex.legal.ui.consult.ConsultHomeActivity;
import com.fenlarex.legal.ui.favorite.FavoritesActivity;
import com.fenlarex.legal.ui.mall.OrdersActivity;
import com.fenlarex.legal.ui.profile.FeedbackActivity;
import com.fenlarex.legal.ui.profile.PointTransactionsActivity;
import com.fenlarex.legal.ui.profile.ProfileEditActivity;
import com.fenlarex.legal.ui.profile.SettingsActivity;
import com.fenlarex.legal.ui.service.OnlineServiceActivity;

public final class MenuClickListener implements View.OnClickListener {
  public final int kind;
  public final ProfileFragment fragment;

  public MenuClickListener(ProfileFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // requireContext throws if the fragment is no longer attached, so a tap handled after
    // detachment crashes rather than being ignored.
    ProfileFragment a = fragment;
    switch (kind) {
      case 1:
        Intent intent = new Intent(a.requireContext(), FavoritesActivity.class);
        // extra_tab tells the favorites screen to open on its law tab.
        intent.putExtra("extra_tab", "law");
        a.startActivity(intent);
        break;
      case 2:
        a.startActivity(new Intent(a.requireContext(), ConsultHomeActivity.class));
        break;
      case 3:
        a.startActivity(new Intent(a.requireContext(), OrdersActivity.class));
        break;
      case 4:
        a.startActivity(OnlineServiceActivity.createIntent(a.requireContext(), "profile"));
        break;
      case 5:
        a.startActivity(new Intent(a.requireContext(), FeedbackActivity.class));
        break;
      case 6:
        a.startActivity(new Intent(a.requireContext(), SettingsActivity.class));
        break;
      case 7:
        a.openCheckin();
        break;
      case 8:
        a.startActivity(new Intent(a.requireContext(), PointTransactionsActivity.class));
        break;
      // Kind 0 opens the profile editor itself.
      case 0:
        a.startActivity(new Intent(a.requireContext(), ProfileEditActivity.class));
        break;
      // Unknown kinds fall back to the check-in flow, the same as kind 7.
      default:
        a.openCheckin();
        break;
    }
  }
}

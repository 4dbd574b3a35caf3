/*
 * Runs the address screens against the signed-in account. The editor must save a new address whose
 * region comes from three picker wheels in a sheet. In select mode the list returns the tapped
 * address as its result, and in manage mode it opens the editor, sets the default and deletes.
 * Every outcome is read back from the backend through the address helper, which looks an address
 * up by its name or its province.
 */
package com.fenlarex.legal.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.BackendTest;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddressScreensTest extends BackendTest {
    /**
     * Every test reads and writes the signed-in account's addresses, so sign-in runs before each
     * one.
     */
    @Before
    public void signInFirst() {
        signIn();
    }

    @Test
    public void aNewAddressIsSavedWithTheRegionPickedInTheSheet() {
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class).setup().get();
        edit.nameInput.setText("王小明");
        edit.phoneInput.setText("13900001111");
        edit.addressInput.setText("天河路 208 号 1 栋 502");
        edit.findViewById(R.id.regionRow).performClick();
        // The sheet loads its regions asynchronously. A district value other than "-" means the
        // first province's cities and districts have arrived.
        settle(() -> !"-".equals(AddressEditActivity.selectedPickerValue(edit.districtPicker)));
        // What the province picker's value listener does when the wheel stops on 广东省.
        edit.provincePicker.setValue(Arrays.asList(edit.provincePicker.getDisplayedValues()).indexOf("广东省"));
        // NumberPicker.setValue does not call the value-change listener, so the child loading that
        // the listener would start is triggered by hand. The wait after it holds until the
        // district wheel has been refilled for the new province.
        edit.loadProvinceChildren();
        settle(() -> "越秀区".equals(AddressEditActivity.selectedPickerValue(edit.districtPicker)));
        assertEquals("广州市", AddressEditActivity.selectedPickerValue(edit.cityPicker));
        // Confirming the sheet writes the three picked names, separated by spaces, into the region
        // row.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("广东省 广州市 越秀区", edit.regionText.getText().toString());

        edit.findViewById(R.id.saveAddressButton).performClick();
        // The editor's finishing is awaited before the backend is queried, so the lookup sees the
        // saved address.
        settle(edit::isFinishing);
        JSONObject saved = address("王小明");
        assertEquals("广东省", saved.optString("province"));
        assertEquals("广州市", saved.optString("city"));
        assertEquals("越秀区", saved.optString("district"));
    }

    @Test
    public void theListPicksEditsSetsTheDefaultAndDeletes() {
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class).putExtra("selectMode", true);
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, pick).setup().get();
        // The account starts with two addresses. Row 1 is the one in 广东省, and row 0 is the one in
        // 北京市.
        settle(() -> list.adapter.getItemCount() == 2);
        JSONObject other = address("广东省");
        // In select mode a tap ends the list with RESULT_OK and the tapped address's id under
        // addressId.
        row(list, 1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals(other.optLong("id"), shadowOf(list).getResultIntent().getLongExtra("addressId", 0));

        AddressListActivity manage = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        settle(() -> manage.adapter.getItemCount() == 2);
        // This control on row 1 starts the editor. The started intent is replayed to build the
        // editor the list would have opened.
        row(manage, 1).findViewById(R.id.order_stub_divider).performClick();
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        // The stored address is awaited first, so the save sends the loaded form with only the
        // detail replaced.
        settle(() -> edit.nameInput.getText().length() > 0);
        edit.addressInput.setText("天河路 385 号太古汇一座 20 楼");
        edit.findViewById(R.id.saveAddressButton).performClick();
        settle(edit::isFinishing);
        assertEquals("天河路 385 号太古汇一座 20 楼", address("广东省").optString("detail"));

        // This control makes row 1 the default. The check on 北京市 below shows the flag moves rather
        // than being shared.
        row(manage, 1).findViewById(R.id.order_note).performClick();
        // The list reloads on its answer, as it does after the deletion below.
        settle(() -> address("广东省").optInt("isDefault") == 1 && withText(row(manage, 1), "已设默认") != null);
        assertEquals(0, address("北京市").optInt("isDefault"));

        // Deleting row 0 goes through a confirmation dialog. Its positive button sends the delete,
        // after which the list is down to one row and the 北京市 address is gone.
        row(manage, 0).findViewById(R.id.order_actions).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(() -> manage.adapter.getItemCount() == 1);
        assertNull(address("北京市"));
    }

    private static View row(AddressListActivity list, int position) {
        // The list is laid out again on every call, because its contents change between calls and
        // rows get view holders only through layout.
        RecyclerView rv = list.findViewById(R.id.addressRecycler);
        layOut(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The account's address whose name or province is this, or null. */
    private static JSONObject address(String key) {
        // The addresses are fetched fresh on every call, so each check sees the latest change. The
        // first address matching on either field wins.
        JSONArray items = get("/addresses").optJSONArray("items");
        for (int i = 0; i < items.length(); i++) {
            JSONObject a = items.optJSONObject(i);
            if (key.equals(a.optString("name")) || key.equals(a.optString("province"))) return a;
        }
        return null;
    }
}

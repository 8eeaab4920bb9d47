/*
 * Exercises the address list and address form against StandIn's server. Address counts are read
 * through AddressListRepository before and after each UI action, so the assertions hold whatever
 * addresses already exist. j54 first saves one address directly and then uses the list screen: it
 * adds a default address through the form opened from the list's menu, and deletes row 0 by long
 * press and confirmation. j55 submits the form on its own. fill is shared by both tests and picks
 * the first region entry at each of three levels.
 */
package com.module.discount.ui.activities;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.module.discount.R;
import com.module.discount.StandIn;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Address;
import com.module.discount.data.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.discount.api.AddressEditRepository;
import app.discount.api.AddressListRepository;

import static com.module.discount.Screens.click;
import static com.module.discount.Screens.latestDialog;
import static com.module.discount.Screens.longClick;
import static com.module.discount.Screens.menuItem;
import static com.module.discount.Screens.nextStartedActivity;
import static com.module.discount.Screens.row;
import static com.module.discount.Screens.string;
import static com.module.discount.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A11: J54 manage shipping addresses, J55 add an address through the form. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    private static List<Address> addresses(User user) {
        // Blocks on the repository callback and returns its delivered value, so the count reflects
        // the server at this moment.
        return StandIn.<List<Address>>await(o -> new AddressListRepository().loadAddresses(user.getId(), o)).value;
    }

    @Test
    public void j54_listAndDeleteAddress() {
        User user = StandIn.login(StandIn.SECOND_SHOP_OWNER);
        Address address = new Address();
        address.setReceiverName("王五");
        address.setReceiverPhone("13700000000");
        address.setReceiverProvince("广东省");
        address.setReceiverCity("深圳市");
        address.setReceiverDistrict("南山区");
        address.setReceiverAddress("科技园1号");
        // Saving one address first guarantees the list is non-empty before the UI steps, so there
        // is always a row 0 to delete.
        assertTrue(StandIn.<SimpleResponse>await(o -> new AddressEditRepository().saveAddress(user.getId(), address, o)).value.isSuccessful());
        int before = addresses(user).size();

        AddressesActivity activity = Robolectric.buildActivity(AddressesActivity.class).setup().get();
        // The list is treated as loaded once the adapter count equals the server count.
        assertTrue(StandIn.idleUntil(() -> activity.adapter.getItemCount() == before));
        // a new default address from the add menu: the list still shows one default
        activity.onOptionsItemSelected(menuItem(activity, activity.getString(R.string.action_add)));
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, nextStartedActivity(activity, AddressEditActivity.class)).setup().get();
        fill(edit);
        // The switch marks the new address as default before it is submitted.
        click(edit.mSwitch);
        click(edit.mSubmitBtn);
        assertTrue(StandIn.idleUntil(() -> activity.adapter.getItemCount() == before + 1));
        // Exactly one address is default even after adding another marked default, so the list
        // never shows two.
        assertEquals(1, activity.adapter.getItems().stream().filter(Address::isDefault).count());
        // A long press on the first row opens a confirmation dialog, and its positive button
        // deletes that address.
        longClick(row(activity.mAddressList.getRecyclerView(), 0));
        click(latestDialog().findViewById(R.id.universal_dialog_positive));

        assertTrue(StandIn.idleUntil(() -> activity.adapter.getItemCount() == before));
        // The delete toast is compared by raw resource id.
        assertEquals(string(2131755624), ShadowToast.getTextOfLatestToast());
        // The server count returns to its earlier value, so the delete reached the server and not
        // only the adapter.
        assertEquals(before, addresses(user).size());
    }

    /** Fills in name, phone, detail and, level by level, the region. */
    private static void fill(AddressEditActivity activity) {
        type(activity.mNameEdit, "张三");
        type(activity.mPhoneEdit, "13911112222");
        type(activity.mAddressEdit, "西乡街道2号");
        click(activity.mRegionEdit);
        // The region picker is a dialog holding one recycler; each tap on row 0 chooses the first
        // entry and moves to the next level in that same list.
        RecyclerView regions = latestDialog().findViewById(R.id.refresh_recycler);
        for (int level = 0; level < 3; level++) {
            click(row(regions, 0));
        }
    }

    @Test
    public void j55_addAddressThroughForm() {
        User user = StandIn.login(StandIn.SHOP_OWNER);
        int before = addresses(user).size();
        AddressEditActivity activity = Robolectric.buildActivity(AddressEditActivity.class, new Intent()).setup().get();
        // Submitting the empty form is refused with a toast, and no address is saved.
        click(activity.mSubmitBtn);
        assertEquals(string(2131755563), ShadowToast.getTextOfLatestToast());

        fill(activity);
        // Three picks leave the region field non-empty, which the form needs before it will
        // submit.
        assertTrue(activity.mRegionEdit.getText().length() > 0);
        click(activity.mSubmitBtn);

        assertTrue(StandIn.idleUntil(activity::isFinishing));
        assertEquals(string(2131755629), ShadowToast.getTextOfLatestToast());
        List<Address> after = addresses(user);
        assertEquals(before + 1, after.size());
        // A non-null province on the saved address shows that the region chosen in the picker
        // reached the server.
        assertTrue(after.stream().anyMatch(a -> "张三".equals(a.getReceiverName()) && a.getReceiverProvince() != null));
    }
}

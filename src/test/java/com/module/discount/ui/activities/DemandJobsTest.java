/*
 * Tests for posting a demand through the release form and for listing the user's own demands.
 * myDemands reads demands for UserManager's current user id through DemandService. Each test
 * therefore registers its own phone number first and can expect to find exactly the demands it
 * created.
 */
package com.module.discount.ui.activities;

import android.widget.TextView;


import com.module.discount.R;
import com.module.discount.StandIn;
import com.module.discount.data.bean.Demand;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.common.UserManager;
import app.discount.api.ProductCategoryRepository;
import app.discount.api.DemandRepository;
import app.discount.api.DemandService;

import static com.module.discount.Screens.alertDialog;
import static com.module.discount.Screens.click;
import static com.module.discount.Screens.list;
import static com.module.discount.Screens.nextStartedActivity;
import static com.module.discount.Screens.pickFirst;
import static com.module.discount.Screens.row;
import static com.module.discount.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A21 demands: J92 post a demand, J93 my demands, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DemandJobsTest {

    static List<Demand> myDemands() {
        return StandIn.<List<Demand>>await(o -> new DemandService().loadDemands(UserManager.getInstance().getUserId(), o)).value;
    }

    @Test
    public void j92_postDemand() {
        // The test later expects exactly one demand, so it relies on this account having none
        // before.
        StandIn.register("13991000092", "secret123");
        DemandReleaseActivity activity = Robolectric.buildActivity(DemandReleaseActivity.class).setup().get();
        // Choosing a sub-category before a category must show a toast, and submitting the empty
        // form must show another. The second is compared by raw resource id.
        click(activity, R.id.text_view_sub_category);
        assertEquals(activity.getString(R.string.title_demand_category_first), ShadowToast.getTextOfLatestToast());
        click(activity, R.id.btn_demand_submit);
        assertEquals(activity.getString(2131755563), ShadowToast.getTextOfLatestToast());

        click(activity, R.id.text_view_category);
        // pickFirst takes the first row of the dialog tagged "category". The same tag is reused
        // for the sub-category dialog opened next.
        pickFirst(activity.getSupportFragmentManager(), "category", R.id.refresh_recycler);
        click(activity, R.id.text_view_sub_category);
        pickFirst(activity.getSupportFragmentManager(), "category", R.id.refresh_recycler);
        click(activity, R.id.text_view_address);
        pickFirst(activity.getSupportFragmentManager(), "address", R.id.refresh_recycler);
        // The indexes into mSomeViews are positions in the form's view list. The project name
        // typed here is checked on the saved demand at the end.
        type(activity.mSomeViews.get(0), "万达广场外墙屏");
        type(activity.mSomeViews.get(6), "陈明");
        type(activity.mSomeViews.get(7), "13991000092");
        type(activity.mSomeViews.get(9), "3栋");
        click(activity, R.id.btn_demand_submit);

        // A successful submit must show a dialog tagged "alert" together with a toast, compared by
        // raw resource id.
        assertTrue(StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("alert") != null));
        assertEquals(activity.getString(2131755560), ShadowToast.getTextOfLatestToast());
        // Confirming the dialog must open the user's demands screen.
        click(alertDialog(activity.getSupportFragmentManager()).controller.positiveButton);
        nextStartedActivity(activity, UserDemandsActivity.class);
        List<Demand> mine = myDemands();
        assertEquals(1, mine.size());
        assertEquals("万达广场外墙屏", mine.get(0).getProjectName());
        // The address must end with two spaces and the detail typed into the form. The assertion
        // message is the actual address, so a failure shows it.
        assertTrue(mine.get(0).getAddress(), mine.get(0).getAddress().endsWith("  3栋"));
    }

    @Test
    public void j93_myDemands() {
        StandIn.register("13991000093", "secret123");
        ProductCategoryRepository categories = new ProductCategoryRepository();
        // Takes the first top category and its first sub-category, so the demand refers to ids
        // that exist on the server.
        Category top = StandIn.<List<Category>>await(categories::getCategories).value.get(0);
        Demand demand = new Demand();
        demand.setServiceType(DemandReleaseActivity.SERVICE_TYPE_DESCRIPTION);
        demand.setCategoryId(top.getId());
        demand.setSpefId(StandIn.<List<Category>>await(o -> categories.getSubCategories(top.getId(), o)).value.get(0).getId());
        demand.setProblemDesc("屏幕局部不亮");
        demand.setDisplayWide("");
        demand.setDisplayLong("");
        demand.setContacts("陈明");
        demand.setContactMode("13991000093");
        demand.setAddress("广东省 深圳市 南山区  3栋");
        String userId = UserManager.getInstance().getUserId();
        // The demand is submitted through DemandRepository rather than the form, so this test
        // covers only the list screen.
        assertTrue(StandIn.<SimpleResponse>await(o -> new DemandRepository().submitDemand(userId, demand, o)).value.isSuccessful());

        UserDemandsActivity activity = Robolectric.buildActivity(UserDemandsActivity.class).setup().get();
        // Exactly one row is expected, because the account was registered at the start of this
        // test.
        assertTrue(StandIn.idleUntil(() -> activity.adapter.getItemCount() == 1));
        TextView contacts = row(list(activity.mDemandList), 0).findViewById(R.id.demand_contacts);
        assertTrue(contacts.getText().toString(), contacts.getText().toString().contains("陈明"));
    }
}

/*
 * Robolectric tests for the quotation flow: starting an area quotation, editing its bill of
 * materials, adding company information and cases, viewing and saving the generated quotation, and
 * deleting one from the user's list. Most tests make the area quotation through newArea, which
 * submits it via the app's repositories, so each screen opens on data the server already holds.
 * After acting on a screen the tests check toasts and the next started activity, then read the
 * result back through generated or mine. Each test logs in as the shop owner first, since newArea
 * and mine work for the logged-in user.
 */
package com.module.discount.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.module.discount.R;
import com.module.discount.StandIn;
import com.module.discount.data.Response;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Category;
import com.module.discount.data.bean.ControlSystem;
import com.module.discount.data.bean.PowerSupply;
import com.module.discount.data.bean.QuotationCompanyInfo;
import com.module.discount.data.bean.QuotationFormItem;
import com.module.discount.data.bean.QuotationGenerateInfo;
import com.module.discount.data.bean.QuotationInfo;
import com.module.discount.ui.fragments.QuotationAreaFragment;
import com.module.discount.ui.fragments.dialog.CompanyCaseDescDialog;
import com.module.discount.ui.widget.DynamicFrameLayout;
import com.module.discount.ui.widget.wieldy.QuotationItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import app.common.UserManager;
import app.discount.api.CategoryRepository;
import app.discount.api.ImageShareRepository;
import app.discount.api.PowerSupplyRepository;
import app.discount.api.QuotationInfoRepository;
import app.discount.api.QuotationListRepository;
import app.discount.api.QuotationRepository;

import static com.module.discount.Screens.alertDialog;
import static com.module.discount.Screens.assertToast;
import static com.module.discount.Screens.click;
import static com.module.discount.Screens.galleryPhoto;
import static com.module.discount.Screens.list;
import static com.module.discount.Screens.longClick;
import static com.module.discount.Screens.nextStartedActivity;
import static com.module.discount.Screens.pickFirst;
import static com.module.discount.Screens.row;
import static com.module.discount.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A19 quotation: J86-J90 through the quotation screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class QuotationJobsTest {

    @Test
    public void j86_startAreaQuotation() {
        StandIn.login(StandIn.SHOP_OWNER);
        QuotationEditActivity activity = Robolectric.buildActivity(QuotationEditActivity.class).setup().get();
        QuotationAreaFragment fragment = (QuotationAreaFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(QuotationAreaFragment.class.getSimpleName());
        // Only width and height are filled, so the first tap on get_quotation must be refused with
        // the incomplete-form toast.
        type(fragment.mSomeViews.get(0), "3");
        type(fragment.mSomeViews.get(1), "2");
        click(activity, R.id.get_quotation);
        // The expected toast text is read through its resource id.
        assertEquals("incomplete form", activity.getString(2131755563), ShadowToast.getTextOfLatestToast());

        click(activity, R.id.category);
        // The category button and then the category_item button each open a dialog tagged
        // category, and the first entry of each is picked.
        pickFirst(fragment.getChildFragmentManager(), "category", R.id.refresh_recycler);
        click(activity, R.id.category_item);
        pickFirst(fragment.getChildFragmentManager(), "category", R.id.refresh_recycler);
        click(activity, R.id.control_system);
        // Tapping the shown group again lists its two models once.
        FragmentManager dialogs = fragment.getChildFragmentManager();
        // The property dialog is added asynchronously, so the test waits for its tag before
        // reading its dialog.
        assertTrue(StandIn.idleUntil(() -> dialogs.findFragmentByTag("quotation_property") != null));
        Dialog property = ((DialogFragment) dialogs.findFragmentByTag("quotation_property")).getDialog();
        RecyclerView models = list(property.findViewById(R.id.rv_grid));
        assertTrue(StandIn.idleUntil(() -> models.getAdapter().getItemCount() == 2));
        click(row(list(property.findViewById(R.id.rv_list)), 0));
        // Checked right after the tap with no wait; a count other than 2 means the tap changed the
        // list of models.
        assertEquals(2, models.getAdapter().getItemCount());
        pickFirst(fragment.getChildFragmentManager(), "quotation_property", R.id.rv_grid);
        click(activity, R.id.power_supply);
        pickFirst(fragment.getChildFragmentManager(), "quotation_property", R.id.rv_grid);
        click(activity, R.id.get_quotation);

        // Once every field is set, a valid request finishes the edit screen and then starts the
        // form screen.
        assertTrue(StandIn.idleUntil(activity::isFinishing));
        nextStartedActivity(activity, QuotationFormActivity.class);
        assertEquals(activity.getString(2131755647), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j87_editBillOfMaterials() {
        StandIn.login(StandIn.SHOP_OWNER);
        QuotationInfo area = newArea();
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The static start method is called with a plain caller activity, and the intent it starts
        // is captured and used to open the form screen.
        QuotationFormActivity.start(caller, area, false);
        Intent start = nextStartedActivity(caller, QuotationFormActivity.class);
        QuotationFormActivity activity = Robolectric.buildActivity(QuotationFormActivity.class, start).setup().get();
        // The form opens with one row per item of the saved area.
        assertEquals(area.getItems().size(), activity.mFormLayout.getChildCount());
        click(activity, R.id.quotation_btn_add);
        // The added row is appended after the existing rows, at the index equal to their count.
        QuotationItemView row = (QuotationItemView) activity.mFormLayout.getChildAt(area.getItems().size());
        // Child text views 0, 2 and 3 are filled; child 1 is left as it is.
        type(row.getChildTextView(0), "安装费");
        type(row.getChildTextView(2), "1");
        type(row.getChildTextView(3), "500");
        click(activity, R.id.quotation_btn_1);

        assertTrue(StandIn.idleUntil(activity::isFinishing));
        assertEquals(activity.getString(2131755647), ShadowToast.getTextOfLatestToast());
        Intent next = nextStartedActivity(activity, QuotationCompanyInfoActivity.class);
        // The company-info screen receives the area id as its extra.
        assertEquals(area.getId(), next.getStringExtra(QuotationCompanyInfoActivity.EXTRA_QUOTATION_INFO));
        List<QuotationFormItem> saved = generated(area.getId()).getQuotationArea().getItems();
        // Reading the area back must give one more item than before, with the typed name last.
        assertEquals(area.getItems().size() + 1, saved.size());
        assertEquals("安装费", saved.get(saved.size() - 1).getName());
    }

    @Test
    public void j88_addCompanyInfo() throws IOException {
        StandIn.login(StandIn.SHOP_OWNER);
        // Storage permissions are granted first, so picking a photo from the gallery can go ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        QuotationInfo area = newArea();
        Intent intent = new Intent().putExtra(QuotationCompanyInfoActivity.EXTRA_QUOTATION_INFO, area.getId());
        QuotationCompanyInfoActivity activity = Robolectric.buildActivity(QuotationCompanyInfoActivity.class, intent).setup().get();
        // Tapping the submit button on an empty form must show the incomplete-form toast.
        click(activity, R.id.view_add_case);
        assertEquals(activity.getString(2131755563), ShadowToast.getTextOfLatestToast());

        // a case: the add tile at the end of the cases, a photo from the gallery, its description
        int cases = activity.caseAdapter.getItems().size();
        // The add tile sits right after the existing cases, at index cases.
        click(row(activity.mCaseGrid, cases));
        click(alertDialog(activity.getSupportFragmentManager()).getView().findViewById(R.id.radioQuestion));
        // The gallery request is taken from the shadow and answered with a file uri for a test
        // photo.
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(galleryPhoto("case.jpg"))));
        // The description dialog opens only after the picked photo has been handled, so the test
        // waits for its tag.
        assertTrue(StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("case_desc") != null));
        CompanyCaseDescDialog desc = (CompanyCaseDescDialog) activity.getSupportFragmentManager().findFragmentByTag("case_desc");
        type(desc.mDescEdit, "万达广场外墙屏");
        click(desc.getDialog().findViewById(R.id.dialog_confirm));
        assertTrue("case added", StandIn.idleUntil(() -> activity.caseAdapter.getItems().size() == cases + 1));
        assertTrue("case photo shown", StandIn.idleUntil(() -> ((ImageView) row(activity.mCaseGrid, cases).findViewById(R.id.imageView)).getDrawable() != null));
        // a second case from the camera, whose app answers with an intent that holds no picture uri
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(row(activity.mCaseGrid, cases + 1));
        click(alertDialog(activity.getSupportFragmentManager()).getView().findViewById(R.id.radioCamera));
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The photo is copied into the selector's photoFile before the empty result is delivered,
        // so the activity finds the picture in that file rather than in the result intent.
        Files.copy(galleryPhoto("shot.jpg").toPath(), activity.imageSelector.photoFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertTrue(StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("case_desc") != null));
        CompanyCaseDescDialog shot = (CompanyCaseDescDialog) activity.getSupportFragmentManager().findFragmentByTag("case_desc");
        type(shot.mDescEdit, "门头屏实拍");
        click(shot.getDialog().findViewById(R.id.dialog_confirm));
        assertTrue("camera case added", StandIn.idleUntil(() -> activity.caseAdapter.getItems().size() == cases + 2));
        assertTrue("camera photo shown", StandIn.idleUntil(() -> ((ImageView) row(activity.mCaseGrid, cases + 1).findViewById(R.id.imageView)).getDrawable() != null));
        // The four values fill the first four of mSomeViews in order.
        String[] values = {"万达广场", "深圳光显科技", "陈经理", "13800000001"};
        for (int i = 0; i < values.length; i++) {
            type(activity.mSomeViews.get(i), values[i]);
        }
        click(activity, R.id.view_add_case);

        assertTrue(StandIn.idleUntil(activity::isFinishing));
        assertEquals(activity.getString(R.string.quotation_area_success), ShadowToast.getTextOfLatestToast());
        nextStartedActivity(activity, QuotationGenerateActivity.class);
        // The company name and the first new case's description are read back from the server, the
        // case at index cases.
        assertEquals("深圳光显科技", generated(area.getId()).getCompany().getCompanyName());
        assertEquals("万达广场外墙屏", generated(area.getId()).getCompanyCases().get(cases).getDesc());
        // No toast with the text success may have been shown.
        assertFalse("no card yet is no error", ShadowToast.showedToast("success"));
    }

    @Test
    public void j89_viewAndSaveGeneratedQuotation() throws IOException {
        StandIn.login(StandIn.SHOP_OWNER);
        QuotationInfo area = newArea();
        // The company info is submitted straight through the repository with a logo file path, so
        // the generate screen has a logo to show.
        QuotationCompanyInfo company = new QuotationCompanyInfo();
        company.setQuotationAreaId(area.getId());
        company.setCompanyName("深圳光显科技");
        company.setCompanyLogoPath(galleryPhoto("logo.jpg").getPath());
        StandIn.<SimpleResponse>await(o -> new QuotationRepository().submitQuotationCompany(company, o));
        Intent intent = new Intent().putExtra(QuotationGenerateActivity.FORM_ID_EXTRA, area.getId());
        QuotationGenerateActivity activity = Robolectric.buildActivity(QuotationGenerateActivity.class, intent).setup().get();
        // The sheet lists one row per area item.
        assertTrue(StandIn.idleUntil(() -> activity.mFormLayout.getChildCount() == area.getItems().size()));
        assertEquals("sheet shown", DynamicFrameLayout.STATE_CONTENT, activity.mContentView.state);
        assertTrue("logo shown", StandIn.idleUntil(() -> activity.mLogoImage.getDrawable() != null));
        click(activity, R.id.method_quotation_save_btn);
        // The save button must show the toast with this resource id.
        assertToast(activity.getString(2131755632));
        assertTrue("edit menu item shown", activity.addMenuItem.isVisible());
        // Selecting the edit menu item must start the form screen.
        activity.onOptionsItemSelected(activity.addMenuItem);
        nextStartedActivity(activity, QuotationFormActivity.class);
    }

    @Test
    public void j90_myQuotationsDelete() {
        StandIn.login(StandIn.SHOP_OWNER);
        QuotationInfo area = newArea();
        QuotationCompanyInfo company = new QuotationCompanyInfo();
        company.setQuotationAreaId(area.getId());
        // A project name is submitted so the row can be found and checked by its text.
        company.setProjectName("万达广场");
        StandIn.<SimpleResponse>await(o -> new QuotationRepository().submitQuotationCompany(company, o));
        UserQuotationListActivity activity = Robolectric.buildActivity(UserQuotationListActivity.class).setup().get();
        // The expected count comes from the server list before the screen is compared with it.
        int count = mine().size();
        assertTrue(StandIn.idleUntil(() -> activity.adapter.getItemCount() == count));
        // The row is found by the area id; findFirst().get() throws if the new area is not listed.
        int position = activity.adapter.getItems().indexOf(activity.adapter.getItems().stream().filter(q -> area.getId().equals(q.getId())).findFirst().get());
        View row = row(list(activity.mQuotationList), position);
        assertEquals("万达广场", ((TextView) row.findViewById(R.id.txtProjectName)).getText().toString());
        longClick(row);
        // A long press opens the delete prompt, and its positive button confirms the delete.
        click(alertDialog(activity.getSupportFragmentManager()).controller.positiveButton);

        // Both the adapter and the server list must shrink by exactly one.
        assertTrue(StandIn.idleUntil(() -> activity.adapter.getItemCount() == count - 1));
        assertEquals(activity.getString(R.string.info_quotation_delete), ShadowToast.getTextOfLatestToast());
        assertEquals(count - 1, mine().size());
    }

    /** A new display area quotation of the logged-in user, made through the app's repositories. */
    static QuotationInfo newArea() {
        // Takes the first top category and the first sub-category under it, which becomes the
        // area's category id.
        CategoryRepository categories = new CategoryRepository();
        Category top = StandIn.<List<Category>>await(categories::getCategories).value.get(0);
        Category module = StandIn.<List<Category>>await(o -> categories.getSubCategories(top.getId(), o)).value.get(0);
        PowerSupplyRepository properties = new PowerSupplyRepository();
        // The first model of the first control system and of the first power supply are used.
        ControlSystem control = StandIn.<List<ControlSystem>>await(properties::getControlSystems).value.get(0);
        PowerSupply power = StandIn.<List<PowerSupply>>await(properties::getPowerSupplies).value.get(0);
        QuotationInfo info = new QuotationInfo();
        info.setDisplayWidth("3");
        info.setDisplayHeight("2");
        info.setCategoryId(module.getId());
        info.setControlSystemId(control.getModelList().get(0).getId());
        info.setPowerSupplyId(power.getModelList().get(0).getId());
        // Submits the area with width 3 and height 2 and returns the saved area the server sends
        // back, which holds its id and items.
        return StandIn.<Response<QuotationInfo>>await(o -> new QuotationInfoRepository().submitQuotationInfo(info, o)).value.getResult();
    }

    static QuotationGenerateInfo generated(String areaId) {
        // Loads the generated quotation of an area, which holds its items, company and cases.
        return StandIn.<QuotationGenerateInfo>await(o -> new ImageShareRepository().loadQuotationGenerateInfo(areaId, o)).value;
    }

    static List<QuotationInfo> mine() {
        // Loads the quotations of the logged-in user, the same call the list presenter makes, so
        // counts match the screen.
        return StandIn.<List<QuotationInfo>>await(o -> new QuotationListRepository().loadQuotations(UserManager.getInstance().getUserId(), o)).value;
    }
}

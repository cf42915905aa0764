/*
 * Hosts one child's detail screen in a single fragment container. onCreate reads the navigation
 * choice and child id from the launching intent, builds either the evaluation or the
 * statistics-details fragment, and hands it to a NavigationManager as the root. The same manager
 * serves later fragment pushes through addFragment and handles back presses. Sharing goes through
 * a ScreenshotManager: takeScreenshot captures at once when checkPermission returns true,
 * otherwise onRequestPermissionsResult captures once request code 1200 comes back granted. The
 * resulting image URI arrives in setScreenshotSelected, which opens a share chooser.
 */
package com.fendalor.testahel.parent.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.ui.fragment.EvaluationFragment;
import com.fendalor.testahel.parent.ui.fragment.StatisticDetailsFragment;
import com.fendalor.testahel.parent.ui.listener.NavigationListener;
import com.fendalor.testahel.parent.ui.listener.ScreenshotListener;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NavigationManager;
import com.fendalor.testahel.parent.utils.ScreenshotManager;

public class DetailsActivity extends BaseActivity implements NavigationListener, ScreenshotListener {
    private int navigation;
    private String childId;
    private NavigationManager navigationManager;
    private ScreenshotManager screenshotManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        navigationManager = new NavigationManager();
        navigationManager.init(getSupportFragmentManager());
        navigationManager.setNavigationListener(this);
        screenshotManager = new ScreenshotManager(this, this);
        // Without extras both fields keep their defaults, navigation 0 and childId null, and the
        // switch below still runs with them.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            navigation = bundle.getInt("navigation");
            childId = bundle.getString("child_id");
        }
        BaseFragment baseFragment;
        switch (navigation) {
            case NAVIGATION_CHILD_EVALUATION:
                baseFragment = EvaluationFragment.newInstance(childId, 0);
                break;

            case NAVIGATION_CHILD_STATISTICS:
                baseFragment = StatisticDetailsFragment.newInstance(childId);
                break;

            // Any value other than the two named cases, including a missing extra, opens the same
            // evaluation fragment as NAVIGATION_CHILD_EVALUATION.
            default:
                baseFragment = EvaluationFragment.newInstance(childId, 0);
                break;
        }
        // After recreation the fragment manager restores its own fragments, so the root is opened
        // only on a fresh start and a second copy is not stacked.
        if (savedInstanceState == null)
            navigationManager.openAsRoot(baseFragment);
    }

    public void changeStatusBarColor(int color) {
        Window window = getWindow();
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(getResources().getColor(color));
    }

    @Override
    public void onBackStackChanged() {

    }

    @Override
    public void addFragment(BaseFragment baseFragment, BaseFragment topFragment) {
        if (navigationManager != null) {
            navigationManager.open(baseFragment, topFragment);
        }
    }

    @Override
    public void onBackPressed() {
        // Exactly one back-stack entry finishes the activity; any other count, zero included, is
        // handed to navigateBack.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            navigationManager.navigateBack(this);
        }
    }

    public void takeScreenshot() {
        if (screenshotManager.checkPermission(findViewById(R.id.btn_temp), 1200)) {
            screenshotManager.takeScreenshot();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Captures only when the answer carries request code 1200, the same code passed to
        // checkPermission, with a single granted result; a denial does nothing.
        if (requestCode == 1200 && grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            screenshotManager.takeScreenshot();
        }
    }


    @Override
    public void setScreenshotSelected(Uri uri) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        // Lets the app picked in the chooser read the content URI of the screenshot.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.putExtra(Intent.EXTRA_TEXT,
                "الاحصائيات بينت تغيّر واضح لطفلي بالأرقام ليس مجرد كلام في تطبيق تستاهل 🤩💜\n" +
                        "انصحكم تحملوا التطبيق بيساعدكم كثير في تربية اطفالكم وتعويدهم على السلوكيات الصحيحة 👌🏻 \n" +
                        "http://share.example/");
        startActivity(Intent.createChooser(share, "Share Image"));
    }


}

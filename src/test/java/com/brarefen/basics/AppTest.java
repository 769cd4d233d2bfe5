/*
 * Robolectric tests that drive the app's screens through real intents: each test starts a screen,
 * takes the intent the shadow application recorded, builds that activity from it with open, then
 * checks views, list counts and extras against the same shucai_baike.json asset the app reads.
 * Helpers read text by view id, reach the shared recyclerview id, and look for a screen's class
 * name among log lines tagged VTBEventMgr. Because getNextStartedActivity consumes each recorded
 * intent, every start must be followed by exactly one open, in the same order.
 */
package com.brarefen.basics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ResourceUtils;
import com.brarefen.basics.ui.main.MainActivity;
import com.brarefen.basics.ui.main.shucai.ShucaiDetailActivity;
import com.brarefen.basics.ui.main.shucai.ShucaiListActivity;
import com.brarefen.basics.ui.main.video.VideoActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import cn.jzvd.Jzvd;

/**
 * Runs under Robolectric so activities, resources and assets load on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Parses the whole asset afresh on each call, so a test can edit a returned object without
     * affecting later reads.
     */
    private static JSONArray asset(String key) throws Exception {
        return new JSONObject(ResourceUtils.readAssets2String("shucai_baike.json")).getJSONArray(key);
    }

    /** Opens the screen that the last start asked for, which must be cls. */
    private <T extends Activity> ActivityController<T> open(Class<T> cls) {
        // Takes the next recorded start; if nothing was started this is null and the next line
        // fails.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume, so onCreate's binding and list
        // filling are done before any check.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView rows(Activity activity) {
        return activity.findViewById(R.id.recyclerview);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers only
     * ask for early rows.
     */
    private static String rowText(Activity activity, int position) {
        return ((TextView) rows(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_text)).getText().toString();
    }

    private static boolean reported(Class<?> screen) {
        // statEventActivity logs the activity's class name under this tag, so an exact match means
        // that screen was reported.
        return ShadowLog.getLogsForTag("VTBEventMgr").stream().anyMatch(log -> log.msg.equals(screen.getName()));
    }

    @Test
    public void launcherEntriesStartTheScreens() throws Exception {
        // Starting from the launcher intent checks that the manifest's launcher entry resolves to
        // MainActivity.
        app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity main = open(MainActivity.class).get();
        int[] buttons = {R.id.btn_baike, R.id.btn_zhongzhi, R.id.btn_zhishi, R.id.btn_video};
        String[] labels = {"蔬菜百科", "蔬菜种植", "蔬菜知识", "蔬菜视频"};
        for (int i = 0; i < 4; i++) {
            assertEquals(labels[i], text(main, buttons[i]));
            // Each click records one start, which open consumes before the next button is tried.
            main.findViewById(buttons[i]).performClick();
            Intent next = (i < 3 ? open(ShucaiListActivity.class) : open(VideoActivity.class)).getIntent();
            // Buttons 0 to 2 must carry types 111, 222 and 333; the video start carries no type,
            // so the default 0 comes back.
            assertEquals(i < 3 ? 111 * (i + 1) : 0, next.getIntExtra("INTENT_TYPE_KEY", 0));
            // Only the video start carries data: the first shucaiVideo object as a string, which
            // must equal this test's own toString of that entry.
            assertEquals(i < 3 ? null : asset("shucaiVideo").get(0).toString(), next.getStringExtra("INTENT_DATA_KEY"));
        }
    }

    @Test
    public void listShowsTheArrayOfItsType() throws Exception {
        String[] keys = {"shucaibaike", "shucaizhongzhi", "shucaizhishi"};
        // Index 3 sends type 444, which no button sends: the screen must still open, with an empty
        // title and no rows.
        String[] titles = {"蔬菜百科", "蔬菜种植", "蔬菜知识", ""};
        for (int i = 0; i < 4; i++) {
            ShucaiListActivity.goShucaiListActivity(app, 111 * (i + 1));
            Activity list = open(ShucaiListActivity.class).get();
            assertEquals(titles[i], text(list, R.id.tv_title));
            assertEquals(i < 3 ? asset(keys[i]).length() : 0, rows(list).getAdapter().getItemCount());
            if (i < 3) {
                // Row 1 must show its entry's "desc", which the adapter reads only for view type
                // 111, so every list here binds its rows with that type.
                assertEquals(asset(keys[i]).getJSONObject(1).getString("desc"), rowText(list, 1));
            }
        }
        // Checked once after the loop: at least one list start logged its class.
        assertTrue(reported(ShucaiListActivity.class));
    }

    @Test
    public void rowOpensItsDetail() throws Exception {
        ShucaiListActivity.goShucaiListActivity(app, ShucaiListActivity.INTENT_KEY_ZHONGZHI);
        // Tapping row 0 of the planting list must start the detail screen.
        rows(open(ShucaiListActivity.class).get()).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = open(ShucaiDetailActivity.class).get();
        JSONObject entry = asset("shucaizhongzhi").getJSONObject(0);
        // The detail screen receives the tapped row's object as a JSON string equal to the asset
        // entry's.
        assertEquals(entry.toString(), detail.getIntent().getStringExtra("INTENT_DATA_KEY"));
        // The title bar names the category from type 222, not from the entry itself.
        assertEquals("蔬菜种植", text(detail, R.id.tv_title));
        assertEquals(entry.getString("desc"), text(detail, R.id.tv_desc));
        // Each object of the entry's "content" array becomes one row, and row 1 shows that
        // object's "text".
        assertEquals(entry.getJSONArray("content").length(), rows(detail).getAdapter().getItemCount());
        assertEquals(entry.getJSONArray("content").getJSONObject(1).getString("text"), rowText(detail, 1));

        // A bare object with only a title and type 333: the header still shows the name, and the
        // title bar follows the type code.
        ShucaiDetailActivity.goShucaiDetailActivity(app, 333, "{\"title\":\"芹菜\"}");
        Activity bare = open(ShucaiDetailActivity.class).get();
        assertEquals("芹菜", text(bare, R.id.tv_name));
        assertEquals("蔬菜知识", text(bare, R.id.tv_title));
    }

    @Test
    public void videoPlaysTheEntryAndACellReloadsIt() throws Exception {
        VideoActivity.goVideoActivity(app, asset("shucaiVideo").get(0).toString());
        ActivityController<VideoActivity> controller = open(VideoActivity.class);
        Jzvd player = controller.get().findViewById(R.id.video);
        // The first entry must already be preparing to play right after setup.
        assertEquals(Jzvd.STATE_PREPARING, player.state);
        assertEquals(asset("shucaiVideo").length(), rows(controller.get()).getAdapter().getItemCount());
        assertTrue(reported(VideoActivity.class));

        // Row 1 asks to start VideoActivity again; the manifest must declare it singleTop, and
        // newIntent hands the intent to the same instance as a singleTop relaunch would.
        rows(controller.get()).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, app.getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode);
        controller.newIntent(next);
        JSONObject entry = asset("shucaiVideo").getJSONObject(1);
        // The running screen switches its title and the player's URL to the tapped entry.
        assertEquals(entry.getString("title"), text(controller.get(), R.id.tv_video_title));
        assertEquals(entry.getString("video"), player.jzDataSource.getCurrentUrl());

        // An entry lacking "banner" must still open, with an empty list and the player left in its
        // normal, unstarted state.
        entry.remove("banner");
        VideoActivity.goVideoActivity(app, entry.toString());
        Activity broken = open(VideoActivity.class).get();
        assertEquals(0, rows(broken).getAdapter().getItemCount());
        assertEquals(Jzvd.STATE_NORMAL, ((Jzvd) broken.findViewById(R.id.video)).state);
    }

    @Test
    public void backClosesTheScreenOnceThePlayerLeavesFullScreen() throws Exception {
        ShucaiListActivity.goShucaiListActivity(app, 111);
        Activity list = open(ShucaiListActivity.class).get();
        // A list screen's back button finishes it at once.
        list.findViewById(R.id.iv_left_back).performClick();
        assertTrue(list.isFinishing());

        VideoActivity.goVideoActivity(app, asset("shucaiVideo").get(0).toString());
        ActivityController<VideoActivity> controller = open(VideoActivity.class);
        ((Jzvd) controller.get().findViewById(R.id.video)).gotoFullscreen();
        // The first back only leaves full screen, so the activity stays open.
        controller.get().findViewById(R.id.iv_left_back).performClick();
        assertFalse(controller.get().isFinishing());
        // The second back, no longer in full screen, finishes the screen.
        controller.get().findViewById(R.id.iv_left_back).performClick();
        assertTrue(controller.get().isFinishing());
        // Pausing must release the player, leaving no current Jzvd.
        controller.pause();
        assertNull(Jzvd.CURRENT_JZVD);
    }
}

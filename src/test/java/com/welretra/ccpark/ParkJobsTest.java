/*
 * Drives the park screens end to end under Robolectric: the home map, the nearby park list and its
 * map, destination search, a park's detail page, the choice of navigation app and the favourites
 * list. Each test starts activities through the base class and waits for the server's replies. It
 * then reads views, map overlays, toasts and the intents the screens started. Some screens need
 * state set first: a logged-in user, or an own position stored in SharedPrefs as the home map
 * would store it. The private helpers at the end reduce a BaiduMap to its markers, a ViewPager to
 * its visible page and a RecyclerView to its shown rows, so assertions work on what is on screen.
 */
package com.welretra.ccpark;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.welretra.ccpark.view.activity.AppointmentStopCarActivity;
import com.welretra.ccpark.view.activity.CommonWebView;
import com.welretra.ccpark.view.activity.LoginActivity;
import com.welretra.ccpark.view.activity.MainActivityTab;
import com.welretra.ccpark.view.activity.MyCollectionActivity;
import com.welretra.ccpark.view.activity.NearParkActivity;
import com.welretra.ccpark.view.activity.SearchDestinaActivity;
import com.welretra.ccpark.view.activity.StopDetailActivity;
import com.welretra.ccpark.view.activity.StopParkListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import library.tools.core.SharedPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14-J19: home map, nearby parks, destination search, park detail, navigation, favourites. */
public class ParkJobsTest extends JobTestBase {

    @Test
    public void homeMapShowsParksAroundCentreBannerAndUnreadDot() {
        logIn();
        MainActivityTab main = start(MainActivityTab.class);
        final BaiduMap map = ((MapView) main.findViewById(R.id.mmap)).getMap();
        // All six parks lie around the starting fix, so six markers show once the park list has
        // answered.
        waitUntil(() -> markers(map).size() >= 6);
        // 39.915 is the same latitude that ownPositionStored writes, and the tolerance of 1e-9
        // asks for an exact match.
        assertEquals(39.915, map.getLocationData().latitude, 1e-9);
        assertTrue(texts(main.findViewById(R.id.mapAddress)).get(0).contains("东城区"));
        waitUntil(() -> main.findViewById(R.id.redPoint).getVisibility() == View.VISIBLE);

        // Dragged east of 国贸: only 国贸商城停车场 lies within reach of the new centre.
        final int before = markers(map).size();
        // Moving the centre makes the map ask for the parks around the new point.
        map.performDrag(new LatLng(39.909, 116.56));
        // New markers are added after the old ones, so the one new park's marker sits at index
        // before, which the next assertion reads.
        waitUntil(() -> markers(map).size() == before + 1);
        // 116.459 is the longitude of 国贸商城停车场, the same value the nearby-park test expects for
        // that park's marker.
        assertEquals(116.459, markers(map).get(before).getPosition().longitude, 1e-9);

        final ViewPager pager = (ViewPager) main.findViewById(R.id.autoviewPager);
        // The banner counts as ready only once a page is laid out and has been given its click
        // listener.
        waitUntil(() -> shownPage(pager) != null && shownPage(pager).hasOnClickListeners());
        shownPage(pager).performClick();
        Intent web = nextStarted();
        assertEquals(CommonWebView.class.getName(), web.getComponent().getClassName());
        assertEquals("新用户注册送停车券", web.getStringExtra("webViewTitle"));
        // Only the ending is checked, because the URL begins with the server's base address.
        assertTrue(web.getStringExtra("webViewUrl").endsWith("static/banner1.html"));
    }

    @Test
    public void nearbyParksListMarkersSortTabsAndDetail() {
        MainActivityTab main = start(MainActivityTab.class);
        // NearParkActivity measures distances from the position that the home map stores in
        // SharedPrefs, so the test waits for the first fix to be saved.
        waitUntil(() -> SharedPrefs.getString("lat") != null && !SharedPrefs.getString("lat").isEmpty());
        main.findViewById(R.id.tingche).performClick();
        // The activity is started with the very intent that the tap produced, so it gets any
        // extras the home screen put on it.
        NearParkActivity near = start(NearParkActivity.class, nextStarted());
        final RecyclerView list = (RecyclerView) near.findViewById(R.id.xrecycleview);
        final BaiduMap map = ((MapView) near.findViewById(R.id.mmap)).getMap();
        // Both loads have answered: around the own position, then around the map centre once the first fix settles.
        waitUntil(() -> map.getLocationData() != null && httpIdle());
        near.findViewById(R.id.tips).performClick();
        // Around the stored own position (天安门), nearest first: free lots, lots, price and distance per row.
        waitUntil(() -> firstPark(list).equals("王府井地下停车场"));
        // In the row the two numbers after the tags are the free and total lots, then the price
        // and the distance; the detail test reads the same 45, 320, 10 and 642米 for this park.
        assertEquals("[王府井地下停车场, 推荐, 可预约, 45, 320, 10, 642米]", texts(row(list, "王府井地下停车场")).toString());

        near.findViewById(R.id.kongyu).performClick();
        // Sorted by free lots, 国贸商城停车场 comes first with 210 free, as its marker panel shows below.
        waitUntil(() -> firstPark(list).equals("国贸商城停车场"));
        near.findViewById(R.id.price).performClick();
        // Sorted by price, 东单公园停车场 at 6 comes before 王府井 at 10 and 国贸 at 15.
        waitUntil(() -> firstPark(list).equals("东单公园停车场"));

        // The marker on top (added last) is the dearest park's: its name, free lots and price in the panel.
        map.performMarkerClick(markers(map).get(markers(map).size() - 1));
        assertEquals(View.VISIBLE, near.findViewById(R.id.clickMarkLayout).getVisibility());
        assertEquals("[国贸商城停车场, 210, 15]", Arrays.asList(text(near, R.id.carParkName), text(near, R.id.kongyuTv),
                text(near, R.id.priceTv)).toString());
        // Tapping a marker also opens an info window over it.
        assertNotNull(map.getInfoWindow());

        // Moved east, where 3 of the 6 parks lie within reach: each marker shows the park at its own position.
        map.performDrag(new LatLng(39.909, 116.525));
        // Unlike on the home map, only the markers for the new centre remain here, so the count is
        // exactly three.
        waitUntil(() -> markers(map).size() == 3);
        for (Marker marker : markers(map)) {
            map.performMarkerClick(marker);
            String name = text(near, R.id.carParkName);
            // The park's name is the failure message. The expected longitude is picked from the
            // name: 116.459 for 国贸, 116.418 for 东单, and otherwise 116.4115 for 王府井. So each marker
            // must open the panel of the park at its own position.
            assertEquals(name, marker.getPosition().longitude, name.startsWith("国贸") ? 116.459 : name.startsWith("东单") ? 116.418 : 116.4115, 1e-9);
        }

        row(list, "东单公园停车场").performClick();
        // No one is logged in yet, so tapping a row leads to the login screen instead of the
        // detail page.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        logIn();
        row(list, "东单公园停车场").performClick();
        Intent detail = nextStarted();
        assertEquals(StopDetailActivity.class.getName(), detail.getComponent().getClassName());
        // 3 is the id of 东单公园停车场; the favourites test opens the same park by this id.
        assertEquals(3, detail.getIntExtra("parkId", 0));
    }

    @Test
    public void destinationSearchOpensNearbyParksAroundThePick() {
        SearchDestinaActivity search = start(SearchDestinaActivity.class);
        ((TextView) search.findViewById(R.id.inputDestina)).setText("国贸");
        final RecyclerView suggestions = (RecyclerView) search.findViewById(R.id.xrecycleview);
        // The suggestion row is looked for only by its text, since the list fills once the server
        // has answered.
        waitUntil(() -> row(suggestions, "北京市朝阳区国贸") != null);
        row(suggestions, "北京市朝阳区国贸").performClick();
        Intent near = nextStarted();
        // The search screen closes itself as it hands over the pick.
        assertTrue(search.isFinishing());
        assertEquals("[39.915, 116.466, 北京市朝阳区国贸]", Arrays.asList(near.getDoubleExtra("LAT", 0),
                near.getDoubleExtra("LNG", 0), near.getStringExtra("address")).toString());

        // With LAT and LNG given by the intent, the list is measured from the picked point, so
        // 国贸商城停车场 is nearest.
        NearParkActivity parks = start(NearParkActivity.class, near);
        parks.findViewById(R.id.tips).performClick();
        final RecyclerView list = (RecyclerView) parks.findViewById(R.id.xrecycleview);
        waitUntil(() -> firstPark(list).equals("国贸商城停车场"));
    }

    @Test
    public void parkDetailInfoImagesFavouriteShareAndReserve() throws Exception {
        logIn();
        // The 642米 distance asserted below is measured from this stored position.
        ownPositionStored();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), StopDetailActivity.class).putExtra("parkId", 1);
        final StopDetailActivity detail = start(StopDetailActivity.class, open);
        waitUntil(() -> text(detail, R.id.carParkName).equals("王府井地下停车场"));
        assertEquals("[北京市东城区王府井大街88号, 45, 320, 10, 642米]", Arrays.asList(text(detail, R.id.address),
                text(detail, R.id.kongyu), text(detail, R.id.total), text(detail, R.id.price), text(detail, R.id.distence)).toString());
        final ViewPager images = (ViewPager) detail.findViewById(R.id.autoviewPager);
        waitUntil(() -> shownPage(images) != null && shownPage(images).hasOnClickListeners());
        // The collection icon starts with the icon_collect image, meaning the park is not yet a
        // favourite.
        assertEquals(R.mipmap.icon_collect, icon(detail, R.id.collection));

        // Each toast the test expects is preceded by a pause, or the toast helper would drop it.
        pauseForToast();
        detail.findViewById(R.id.collection).performClick();
        waitUntil(() -> "收藏成功".equals(lastToast()));
        assertEquals(R.mipmap.collection, icon(detail, R.id.collection));
        final StopDetailActivity again = start(StopDetailActivity.class, open);
        // A fresh screen learns the favourite state from the server, so it shows the filled icon
        // without any tap.
        waitUntil(() -> icon(again, R.id.collection) == R.mipmap.collection);
        pauseForToast();
        again.findViewById(R.id.collection).performClick();
        waitUntil(() -> "取消收藏成功".equals(lastToast()));
        assertEquals(R.mipmap.icon_collect, icon(again, R.id.collection));

        pauseForToast();
        again.findViewById(R.id.share).performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.weixin).performClick();
        // No share app is installed under Robolectric, so the share choice ends in this toast.
        waitUntil(() -> "请安装微信".equals(lastToast()));

        again.findViewById(R.id.yuyue).performClick();
        Intent reserve = nextStarted();
        assertEquals(AppointmentStopCarActivity.class.getName(), reserve.getComponent().getClassName());
        // The intent carries the park's name, address and rule text, a maxTime of 4 and the parkId
        // 1 the detail was opened with.
        assertEquals("[王府井地下停车场, 北京市东城区王府井大街88号, 10元/小时,不足1小时按1小时计;预约5元/小时, 4, 1]",
                Arrays.asList(reserve.getStringExtra("parkName"), reserve.getStringExtra("parkAddress"),
                        reserve.getStringExtra("parkRule"), reserve.getIntExtra("maxTime", 0),
                        reserve.getIntExtra("parkId", 0)).toString());
    }

    @Test
    public void navigateWithoutMapAppToasts() throws Exception {
        // The intent is built by hand with the same LAT, LNG and address extras that destination
        // search puts on it, so neither a login nor a stored position is needed.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NearParkActivity.class)
                .putExtra("LAT", 39.915).putExtra("LNG", 116.404).putExtra("address", "北京市东城区天安门");
        NearParkActivity near = start(NearParkActivity.class, open);
        near.findViewById(R.id.tips).performClick();
        final RecyclerView list = (RecyclerView) near.findViewById(R.id.xrecycleview);
        waitUntil(() -> firstPark(list).equals("王府井地下停车场"));
        // The row's guide button opens a popup for choosing a map app, titled with the park's
        // name.
        row(list, "王府井地下停车场").findViewById(R.id.guide).performClick();
        View choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("王府井地下停车场", ((TextView) choice.findViewById(R.id.parkName)).getText().toString());
        pauseForToast();
        choice.findViewById(R.id.gaode).performClick();
        // No map app is installed, so the toast is shown right away and is asserted without
        // waiting.
        assertEquals("您未安装高德地图", lastToast());
    }

    @Test
    public void favouritesListOpenNavigateAndRemove() throws Exception {
        logIn();
        ownPositionStored();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), StopDetailActivity.class).putExtra("parkId", 3);
        // Tapped as the screen opens, before the details have come: the park is added.
        final StopDetailActivity detail = Robolectric.buildActivity(StopDetailActivity.class, open).create().get();
        detail.findViewById(R.id.collection).performClick();
        // Both the detail reply and the reply to the early tap have to finish, hence the check for
        // idle HTTP, before the favourites list is opened.
        waitUntil(() -> text(detail, R.id.carParkName).equals("东单公园停车场") && httpIdle());

        final MyCollectionActivity favourites = start(MyCollectionActivity.class);
        final RecyclerView list = (RecyclerView) favourites.findViewById(R.id.xrecycleview);
        waitUntil(() -> firstPark(list).equals("东单公园停车场"));
        // This park is shown in 公里 and not in 米: 1.4公里 from the stored position.
        assertEquals("[东单公园停车场, 30, 90, 6, 1.4公里]", texts(row(list, "东单公园停车场").findViewById(R.id.defaultLayout)).toString());
        row(list, "东单公园停车场").findViewById(R.id.defaultLayout).performClick();
        Intent park = nextStarted();
        assertEquals(StopDetailActivity.class.getName(), park.getComponent().getClassName());
        assertEquals(3, park.getIntExtra("parkId", 0));

        row(list, "东单公园停车场").findViewById(R.id.guide).performClick();
        pauseForToast();
        // The popup read here is the newest one, the map choice just opened by guide.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.baidu).performClick();
        assertEquals("您未安装百度地图", lastToast());

        row(list, "东单公园停车场").findViewById(R.id.rightLayout).performClick();
        // Removing a favourite asks for confirmation first; sure sends the removal.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        waitUntil(() -> favourites.findViewById(R.id.emptyLayoutBinding).getVisibility() == View.VISIBLE);
        final MyCollectionActivity reopened = start(MyCollectionActivity.class);
        // A fresh screen is empty as well, so the removal reached the server and not only the
        // shown list.
        waitUntil(() -> reopened.findViewById(R.id.emptyLayoutBinding).getVisibility() == View.VISIBLE);
    }

    /** The park list and the favourites ask for a failed page again, and a page without a list ends them. */
    @Test
    public void parkListsAskForAFailedPageAgain() throws Exception {
        logIn();
        ownPositionStored();
        // The path names page 2 with 10 rows per page, the later page whose failure the list has
        // to ask for again.
        laterPageAskedAgainAfterFailure(start(StopParkListActivity.class), "carPark/list/2/10");
        laterPageAskedAgainAfterFailure(start(MyCollectionActivity.class), "myCollection/myCollectionParkingList/2/10");
    }

    /** What the home map stores on its first fix (天安门). */
    private static void ownPositionStored() {
        // Values are saved as strings, the form in which the home map stores them and in which
        // getString reads them back.
        SharedPrefs.saveLoginValue("lat", "39.915");
        SharedPrefs.saveLoginValue("lng", "116.404");
    }

    /** ToastUtils drops a toast that comes within 1 s of the last one. */
    private static void pauseForToast() throws InterruptedException {
        // Sleeping 1100 ms leaves a margin over the 1 s window in which a second toast is dropped.
        Thread.sleep(1100);
    }

    private static int icon(Activity activity, int id) {
        // Robolectric records which resource id the drawable was created from, so tests compare it
        // with R.mipmap ids.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page whose left edge equals the pager's scroll offset fills the view. Before
            // layout every left edge and the offset are 0, so the width check keeps a page from
            // counting until the pager has a size, and null comes back until then.
            if (page.getLeft() == pager.getScrollX() && pager.getWidth() > 0) return page;
        }
        return null;
    }

    private static List<Marker> markers(BaiduMap map) {
        List<Marker> out = new ArrayList<>();
        // Only markers are kept, so info windows and other overlays do not count. They stay in the
        // map's order, so the last one is the marker added last.
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker) out.add((Marker) overlay);
        }
        return out;
    }


    /** The list rows carrying a park name, in screen order. */
    private static List<String> parkNames(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.parkName);
            // Rows without a parkName view are skipped. Only laid-out children are read, so rows
            // scrolled off screen are missing.
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }

    private static String firstPark(RecyclerView list) {
        List<String> names = parkNames(list);
        // An empty string stands for an empty list so that equals in a wait condition never meets
        // null.
        return names.isEmpty() ? "" : names.get(0);
    }

    /** The shown row of the list with this text, or null. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // The match is against whole texts in the row, not substrings, and the first row that
            // matches is returned.
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }
}

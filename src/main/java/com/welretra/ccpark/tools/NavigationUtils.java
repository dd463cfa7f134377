/*
 * Launches an installed map app with a route to a destination by firing an ACTION_VIEW intent that
 * carries that app's URI scheme. Each builder joins the coordinates and place names into a query
 * string. For Amap, both points first go through convertCoordinate; Baidu and QQ get the values as
 * given. isAppInstalled lets a caller check for a map app before launching it.
 */
package com.welretra.ccpark.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

public class NavigationUtils {

    /**
     * Returns true only when the package manager resolves packageName. A NameNotFoundException is
     * caught and its stack trace printed, and the method then returns false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        boolean installed = false;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                installed = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return installed;
    }

    // Converts Baidu (BD-09) coordinates to the GCJ-02 system used by Amap
    public static LatLng convertCoordinate(LatLng latLng) {
        // Subtracts fixed offsets from the point and turns the result into a radius and an angle,
        // each with a small sine or cosine correction. It then converts back to Cartesian form.
        // For example, lng 116.4065 and lat 39.906 give x = 116.4 and y = 39.9 before the
        // corrections.
        double x_pi = Math.PI * 3000.0 / 180.0;
        double x = latLng.longitude - 0.0065;
        double y = latLng.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        double gg_lat = z * Math.sin(theta);
        double gg_lng = z * Math.cos(theta);
        // The LatLng constructor takes latitude first, so the sine-derived value is passed before
        // the cosine-derived one.
        return new LatLng(gg_lat, gg_lng);
    }

    public static void openAmapRoute(Context context, double start_lat, double start_lng, String startName, double end_lat, double end_lng, String endName) {
        StringBuilder stringBuilder = new StringBuilder("amapuri://route/plan?sourceApplication=demoapp");
        // The destination is always converted. The start point is converted only when it is sent.
        LatLng dLatlng = convertCoordinate(new LatLng(end_lat, end_lng));
        double dlat = dLatlng.latitude;
        double dlon = dLatlng.longitude;
        // A start latitude of exactly 0 leaves sname, slat and slon out of the URI. Because of
        // that, a real start point at latitude 0 can't be passed.
        if (0 != start_lat) {
            LatLng sLatlng = convertCoordinate(new LatLng(start_lat, start_lng));
            double slat = sLatlng.latitude;
            double slon = sLatlng.longitude;
            stringBuilder.append("&sname=");
            // Place names are inserted exactly as given, with no URL encoding.
            stringBuilder.append(startName);
            stringBuilder.append("&slat=");
            stringBuilder.append(slat);
            stringBuilder.append("&slon=");
            stringBuilder.append(slon);
        }
        stringBuilder.append("&dlat=");
        stringBuilder.append(dlat);
        stringBuilder.append("&dlon=");
        stringBuilder.append(dlon);
        stringBuilder.append("&dname=");
        stringBuilder.append(endName);
        stringBuilder.append("&dev=0");
        stringBuilder.append("&t=0");
        String uri = stringBuilder.toString();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The intent is limited to the Amap package, so startActivity throws
        // ActivityNotFoundException when that app is missing. Call isAppInstalled with this
        // package name first.
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse(uri));
        context.startActivity(intent);
    }

    public static void openBaiduRoute(Context context, double start_lat, double start_lng, String startName, double end_lat, double end_lng, String endName) {
        // The coordinates are passed without conversion, so they must already be in the system
        // this app reads.
        StringBuilder stringBuilder = new StringBuilder("baidumap://map/direction?mode=driving&");
        // With a start of lat 39.9, lng 116.4 named A, this clause yields
        // origin=latlng:39.9,116.4|name:A. A start latitude of 0 leaves the clause out.
        if (start_lat != 0) {
            stringBuilder.append("origin=latlng:");
            stringBuilder.append(start_lat);
            stringBuilder.append(",");
            stringBuilder.append(start_lng);
            stringBuilder.append("|name:");
            stringBuilder.append(startName);
        }
        stringBuilder.append("&destination=latlng:");
        stringBuilder.append(end_lat);
        stringBuilder.append(",");
        stringBuilder.append(end_lng);
        stringBuilder.append("|name:");
        stringBuilder.append(endName);
        String uri = stringBuilder.toString();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.baidu.BaiduMap");
        intent.setData(Uri.parse(uri));
        context.startActivity(intent);
    }

    public static void openQqMapRoute(Context context, double start_lat, double start_lng, String startName, double end_lat, double end_lng, String endName) {
        // No package is set, so any app that handles the qqmap scheme can receive the intent. If
        // none is installed, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Unlike the other two builders, the start point is always included, even when its
        // latitude is 0. The coordinates are not converted, and the names are not encoded.
        String uri = "qqmap://map/routeplan?type=bus&from=" + startName + "&fromcoord=" + start_lat + "," + start_lng + "&to=" + endName + "&tocoord=" + end_lat + "," + end_lng + "&policy=1&referer=myapp";
        intent.setData(Uri.parse(uri));
        context.startActivity(intent);
    }

}

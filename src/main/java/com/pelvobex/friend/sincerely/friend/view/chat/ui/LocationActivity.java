/*
 * Shows the device's current position and hands it back to the screen that started it. After the
 * layout is bound, doBusiness either asks for location permission or calls locate. locate takes
 * the first cached location among enabled providers or subscribes every enabled provider to
 * updates. onLocationChanged stores the location, shows the coordinates at once and swaps in a
 * looked-up address when one arrives. The toolbar's right text calls confirm, which needs a stored
 * location and returns latitude, longitude, place and, when the caller asks for it, the path of a
 * screenshot.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.utils.ToastUtils;
import com.pelvobex.friend.sincerely.friend.view.chat.ChatBaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Locale;

/**
 * 当前位置：由系统定位服务取得经纬度和地名，返回 img、latitude、longitude、place
 */
public class LocationActivity extends ChatBaseActivity implements LocationListener {
    /**
     * Only the first entry, fine location, is checked before asking, but both entries are
     * requested together under request code 1.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    private TextView tvPlace;
    private TextView tvLatLng;
    private LocationManager locationManager;
    private Location location;
    private String place;

    @Override
    public int bindLayout() {
        return R.layout.activity_location;
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_center_text)).setText("所在位置");
        findViewById(R.id.toolbar_iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.toolbar_right_text).setOnClickListener(v -> confirm());
        tvPlace = findViewById(R.id.tvPlace);
        tvLatLng = findViewById(R.id.tvLatLng);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void doBusiness(Context ctx) {
        if (ContextCompat.checkSelfPermission(this, PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        } else {
            locate();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, the fine-location grant, decides. An empty array counts as
        // refused and shows the refusal text instead of locating.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locate();
        } else {
            tvPlace.setText("未开启定位权限");
        }
    }

    /**
     * 先用最近一次的定位，没有时等待定位服务的新位置
     */
    @SuppressWarnings("MissingPermission")
    private void locate() {
        // Only enabled providers are asked. If none is enabled, neither loop runs, no location
        // ever arrives, and confirm keeps showing its waiting toast.
        List<String> providers = locationManager.getProviders(true);
        for (String provider : providers) {
            Location last = locationManager.getLastKnownLocation(provider);
            // The first provider with a cached location wins, in the order getProviders returns
            // them, and no updates are requested in that case.
            if (last != null) {
                onLocationChanged(last);
                return;
            }
        }
        for (String provider : providers) {
            // Zero minimum time and distance ask for the next location as soon as possible. The
            // first one from any provider unsubscribes this listener from all of them.
            locationManager.requestLocationUpdates(provider, 0, 0, this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Removing updates first makes this a one-shot listener, so a later location from another
        // provider can't replace the one already shown.
        locationManager.removeUpdates(this);
        this.location = location;
        // place starts as the coordinates at five decimals, for example 31.23040, 121.47370. That
        // gives confirm a value while the address lookup is still running or after it fails.
        place = String.format(Locale.getDefault(), "%.5f, %.5f", location.getLatitude(), location.getLongitude());
        // 地址查询走网络，放在子线程，查到后在主线程换上
        new Thread(() -> {
            try {
                List<Address> addresses = new Geocoder(this).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                // An address with no lines has a max line index of -1, so in that case the
                // coordinate text stays as the place.
                if (addresses != null && !addresses.isEmpty() && addresses.get(0).getMaxAddressLineIndex() >= 0) {
                    String address = addresses.get(0).getAddressLine(0);
                    // The label may only be changed on the main thread. place is reassigned there
                    // too, so the value confirm returns matches the label.
                    runOnUiThread(() -> {
                        place = address;
                        tvPlace.setText(place);
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
        // This runs before the lookup thread finishes, so the coordinates are visible while the
        // address is being looked up.
        tvPlace.setText(place);
        tvLatLng.setText(String.format(Locale.getDefault(), "%.5f, %.5f", location.getLatitude(), location.getLongitude()));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    private void confirm() {
        // Until the first location arrives there is nothing to return, so the screen stays open.
        if (location == null) {
            ToastUtils.show("正在定位");
            return;
        }
        Intent intent = new Intent();
        // A screenshot is taken only when the starting intent carries isScreenShot equal to 1.
        // Without the extra, the default 0 skips it.
        if (getIntent().getIntExtra("isScreenShot", 0) == 1) {
            intent.putExtra("img", screenShot());
        }
        intent.putExtra("latitude", location.getLatitude());
        intent.putExtra("longitude", location.getLongitude());
        intent.putExtra("place", place);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 位置页面的截图，存为图片文件
     */
    private String screenShot() {
        View view = findViewById(android.R.id.content);
        // A view measures 0 before layout, and createBitmap rejects a zero size, so each side is
        // at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The millisecond prefix keeps repeated shots from overwriting one another in the cache
        // folder.
        File file = new File(getCacheDir(), System.currentTimeMillis() + "location.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file.getPath();
    }

    @Override
    protected void onDestroy() {
        // Stops any updates still pending when the screen closes before a location arrived.
        locationManager.removeUpdates(this);
        super.onDestroy();
    }
}

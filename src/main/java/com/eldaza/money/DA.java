/*
 * Network diagnostic screen. When it opens, it starts four jobs on the RxJava io scheduler: one
 * finds the device's first non-loopback, non-link-local IP address, and three resolve fixed host
 * names through DNS. Each job posts its result to its own text view with runOnUiThread. The
 * Observables never emit or complete and serve only to run work off the main thread. Their
 * subscriptions are not kept, so they are not cancelled when the screen closes.
 */
package com.eldaza.money;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import app.databinding.CheckBoxToolbarBinding;

import rx.functions.Action1;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Enumeration;

import rx.Emitter;
import rx.Observable;

import rx.schedulers.Schedulers;

import app.util.AppUtils;

/**
 * 网络诊断
 */
public class DA extends BaseActivity {
    private CheckBoxToolbarBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, DA.class);
        context.startActivity(intent);
    }

    /**
     * Walks every interface and address in the order the system reports them and returns the first
     * one that is neither loopback nor link-local, which can be IPv4 or IPv6; it returns null when
     * none matches or a SocketException occurs.
     */
    private String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(AppUtils.getTintedDrawable(this, R.drawable.ic_action_arrow_back, R.color.color51));
        actionBar.setTitle("");
    }

    /**
     * Returns every resolved address as text, or null when the host cannot be resolved; the DNS
     * lookup blocks, so here it is only called from background jobs.
     */
    private String[] resolveHost(String host) {
        try {
            InetAddress[] ips = InetAddress.getAllByName(host);
            String[] ret = null;
            if (ips != null && ips.length > 0) {
                ret = new String[ips.length];
                for (int i = 0; i < ips.length; i++) {
                    ret[i] = ips[i].getHostAddress();
                }
            }
            return ret;
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.da);
        initToolbar();

        // The job writes to the view itself instead of emitting values, so the bare subscribe()
        // needs no callbacks.
        Action1<Emitter<String>> source = new Action1<Emitter<String>>() {
            @Override
            public void call(Emitter<String> emitter) {
                String ip = getLocalIpAddress();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When no address was found, the view shows "1-> null".
                        binding.text1.setText("1-> " + ip);
                    }
                });

            }
        };

        // subscribeOn moves the source onto an io thread, and subscribe() with no arguments is
        // what starts it.
        Observable.create(source, Emitter.BackpressureMode.DROP)
                .subscribeOn(Schedulers.io())
                .subscribe();


        Observable.create(new Action1<Emitter<String>>() {
            @Override
            public void call(Emitter<String> emitter) {
                final String[] hosts = resolveHost("backup.example");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Arrays.toString gives "null" when resolution failed, so the view shows
                        // "2-> null"; otherwise it shows "2-> [addr1, addr2]".
                        binding.text2.setText("2-> " + Arrays.toString(hosts));
                    }
                });
            }
        }, Emitter.BackpressureMode.DROP).subscribeOn(Schedulers.io()).subscribe();

        Observable.create(new Action1<Emitter<String>>() {
            @Override
            public void call(Emitter<String> emitter) {
                String host1 = "e.backup.example";
                final String[] hosts = resolveHost(host1);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Same pattern as the other lookups; each job writes only its own view, so
                        // they can finish in any order.
                        binding.text3.setText("3-> " + Arrays.toString(hosts));
                    }
                });

            }
        }, Emitter.BackpressureMode.DROP).subscribeOn(Schedulers.io()).subscribe();

        Observable.create(new Action1<Emitter<String>>() {
            @Override
            public void call(Emitter<String> emitter) {
                String host1 = "api.primary.example";
                final String[] hosts = resolveHost(host1);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.text4.setText("4-> " + Arrays.toString(hosts));
                    }
                });

            }
        }, Emitter.BackpressureMode.DROP).subscribeOn(Schedulers.io()).subscribe();

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}

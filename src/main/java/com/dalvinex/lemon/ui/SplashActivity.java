/*
 * Launcher that places the last welcome page in splash_container; its start button opens
 * MainActivity and finishes the splash, so the splash stays out of the back stack.
 */
package com.dalvinex.lemon.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvinex.lemon.R;

/**
 * Launcher: shows the welcome page, whose start button opens MainActivity.
 */
public class SplashActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);
        // On re-creation the fragment manager restores the earlier LastFragment, so adding one
        // only on a fresh start avoids two stacked copies.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.splash_container, new LastFragment()).commit();
        }
    }

    /**
     * Last page of the welcome screen: "立即体验" enters the app and closes the splash.
     */
    public static class LastFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            View view = inflater.inflate(R.layout.splash_last_page, container, false);
            view.findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    // Finishing here means back from MainActivity leaves the app instead of
                    // showing the welcome page again.
                    getActivity().finish();
                }
            });
            return view;
        }
    }
}

package app.game.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.game.GameUtils;
import de.slova.R;

public class WebPageFragment extends Fragment {
    public WebView webView;

    public static WebPageFragment newInstance(String url) {
        WebPageFragment fragment = new WebPageFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.j0(args);
        return fragment;
    }

    @Override
    public void I(Bundle savedInstanceState) {
        super.I(savedInstanceState);
        if (f != null && k() != null) {
            String url = f.getString("url");
            // Only these four exact URLs set a title; any other URL leaves the title unchanged but
            // is still loaded.
            if ("file:///android_asset/help/index.html".equals(url)) {
                k().setTitle(R.string.help);
            } else if ("file:///android_asset/privacy-policy/index.html".equals(url)) {
                k().setTitle(R.string.privacy_policy);
            } else if ("file:///android_asset/terms-of-service/index.html".equals(url)) {
                k().setTitle(R.string.terms_of_service);
            } else if ("file:///android_asset/copyright/index.html".equals(url)) {
                k().setTitle(R.string.copy_rights);
            }
            webView.loadUrl(url);
            if (o() != null) {
                // Night mode, as GameUtils.isNightMode reports it, gives a light gray page
                // background; otherwise the background is white.
                final int color = GameUtils.isNightMode(o()) ? Color.LTGRAY : Color.WHITE;
                webView.setBackgroundColor(color);
            }
        }
    }

    @Override
    public View N(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web, container, false);
        webView = view.findViewById(R.id.web_view);
        // With JavaScript off, pages render as static HTML.
        webView.getSettings().setJavaScriptEnabled(false);
        // Block network loads; only local pages are shown
        webView.getSettings().setBlockNetworkLoads(true);
        return view;
    }
}

package app.games.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.URLUtil;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;

import d.b.c.w;
import d.p.a0;

import de.evlera.MainActivity;
import de.evlera.SlovaApplication;
import de.evlera.database.WordsDatabase;
import de.slova.R;

import app.game.GameUtils;
import app.game.WordAxisFormatter;
import app.data.GameRecord;
import app.data.MoveRecord;
import app.data.WordDaoImpl;
import app.lists.FinishedGamesAdapter;
import app.lists.GameListAdapter;
import de.evlera.slova.viewmodel.FinishedGamesViewModel;
import de.evlera.slova.viewmodel.GameViewModel;
import de.evlera.slova.viewmodel.LongestWordsViewModel;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlayerDialog extends w {
  
  public static final String TAG = PlayerDialog.class.getName();
  
  /**
   * These colors go, in this order, to the data sets of both the pie chart and the versus chart.
   * The bar chart uses only the first hex value, which mBarCallback writes out again.
   */
  public final static int[] CHART_COLORS = {
      e.c.a.a.l.a.a("#3366cc"),
      e.c.a.a.l.a.a("#dc3d39"),
      e.c.a.a.l.a.a("#f89a44")
  };
  
  /**
   * Holds the bar chart's x-axis labels. mBarCallback clears and refills labels on every
   * successful response, and N assigns this object to the x axis, so labels.get(k) belongs to the
   * bar at x = k.
   */
  public final WordAxisFormatter mBarLabels = new WordAxisFormatter();
  
  /**
   * The chart fields are assigned in N from the inflated layout and stay null when N returns early
   * because there are no arguments.
   */
  public PieChart mPieChart;
  public PieChart mVersusChart;
  public HorizontalBarChart mBarChart;
  
  public TextView mPieHeader;
  public TextView mVersusHeader;
  public TextView mBarHeader;
  public TextView mLongestHeader;
  public TextView mFinishedHeader;
  
  public ViewPager2 mLongestPager;
  public ViewPager2 mFinishedPager;
  public TabLayout mLongestTabLayout;
  public TabLayout mFinishedTabLayout;
  
  public int mPlayerUid;
  
  public final Callback mPieCallback = new Callback() {
    @Override
    public void onResponse(Call call, Response response) throws IOException {
      // Expects {"rows":[{"c":[label, value]}, ...]}, with both cells carrying "v". When
      // isSuccessful() is false or the body is null the chart is left untouched.
      if (response.isSuccessful()) {
        ResponseBody body = response.body();
        if (body != null) {
          final String jsonStr = body.string();
          Log.d(TAG, "mPieCallback onResponse jsonStr=" + jsonStr);
          
          try {
            JSONObject data = new JSONObject(jsonStr);
            JSONArray rows = data.getJSONArray("rows");
            
            List<e.c.a.a.e.l> stats = new ArrayList<>();
            // Stays false unless some kept row has a label that does not end in ": 0". With an
            // empty rows array, or with only zero labels, the chart keeps whatever it showed
            // before.
            boolean hasNonZero = false;
            
            for (int i = 0; i < rows.length(); i++) {
              JSONObject row = rows.getJSONObject(i);
              JSONArray cols = row.getJSONArray("c");
              
              JSONObject geoLabel  = cols.getJSONObject(0);
              JSONObject geoValue = cols.getJSONObject(1);
              
              final int val = geoValue.getInt("v");
              
              // A row with a negative value is dropped completely, label included, so it adds no
              // entry and has no effect on hasNonZero.
              if (val >= 0) {
                final String label = GameUtils.getLabel(geoLabel, "v");
                stats.add(new e.c.a.a.e.l(val, label));
                
                // The test is on the label text, not on val. With labels "a: 0" and "b: 3", the
                // second sets hasNonZero. A label ending in ": 0" counts as zero whatever val
                // holds.
                hasNonZero |= !label.endsWith(": 0");
              }
            }
            
            final e.c.a.a.e.k dataSet = new e.c.a.a.e.k(stats, null);
            
            dataSet.j = false;
            dataSet.t0(PlayerDialog.CHART_COLORS);
            
            final e.c.a.a.e.j_2 pieData = new e.c.a.a.e.j_2(dataSet);
            
            if (hasNonZero) {
              // View.postDelayed runs ShowPlayerRunnable on the UI thread about 500 ms later, so
              // the chart is changed from its own thread whichever thread delivers this callback.
              mPieChart.postDelayed(new ShowPlayerRunnable(PlayerDialog.this, pieData), 500);
            }
            
          } catch (Exception ex) {
            // Any JSON error ends up here and leaves the chart unchanged: a missing "rows" key, a
            // row with fewer than two cells, or a non-numeric "v". An IOException from
            // body.string() happens outside this try and leaves onResponse instead.
            Log.w(TAG, "updating pie chart failed", ex);
          }
        }
      }
    }
    
    @Override
    public void onFailure(Call call, IOException e) {
      // Network failures are only logged. The chart shows no error and the request is not repeated
      // here.
      Log.w(TAG, "mPieCallback onFailure", e);
    }
  };
  
  public final Callback mVersusCallback = new Callback() {
    @Override
    public void onResponse(Call call, Response response) throws IOException {
      if (response.isSuccessful()) {
        ResponseBody body = response.body();
        if (body != null) {
          final String jsonStr = body.string();
          Log.d(TAG, "mVersusCallback onResponse jsonStr=" + jsonStr);
          
          try {
            JSONObject data = new JSONObject(jsonStr);
            JSONArray rows = data.getJSONArray("rows");
            
            List<e.c.a.a.e.l> stats = new ArrayList<>();
            boolean hasNonZero = false;
            
            for (int i = 0; i < rows.length(); i++) {
              JSONObject row = rows.getJSONObject(i);
              JSONArray cols = row.getJSONArray("c");

              JSONObject geoLabel  = cols.getJSONObject(0);
              JSONObject geoValue = cols.getJSONObject(1);
              
              final int val = geoValue.getInt("v");
              
              if (val >= 0) {
                final String label = GameUtils.getLabel(geoLabel, "v");
                stats.add(new e.c.a.a.e.l(val, label));
                
                hasNonZero |= !label.endsWith(": 0");
              }
            }
            
            final e.c.a.a.e.k dataSet = new e.c.a.a.e.k(stats, null);
            
            dataSet.j = false;
            dataSet.t0(PlayerDialog.CHART_COLORS);
            
            final e.c.a.a.e.j_2 pieData = new e.c.a.a.e.j_2(dataSet);
            
            if (hasNonZero) {
              mVersusChart.postDelayed(new ShowBoardRunnable(PlayerDialog.this, pieData), 500);
            }
            
          } catch (Exception ex) {
            Log.w(TAG, "updating versus chart failed", ex);
          }
        }
      }
    }
    
    @Override
    public void onFailure(Call call, IOException e) {
      Log.w(TAG, "mVersusCallback onFailure", e);
    }
  };
  
  /**
   * Turns the same rows/c table into one bar per row for mBarChart. Unlike the pie callbacks, it
   * posts the update even when every value is zero or the table is empty.
   */
  public final Callback mBarCallback = new Callback() {
    @Override
    public void onResponse(Call call, Response response) throws IOException {
      if (response.isSuccessful()) {
        ResponseBody body = response.body();
        if (body != null) {
          final String jsonStr = body.string();
          Log.d(TAG, "mBarCallback onResponse jsonStr=" + jsonStr);
          
          try {
            JSONObject data = new JSONObject(jsonStr);
            JSONArray rows = data.getJSONArray("rows");
            
            List<e.c.a.a.e.c_2> entries = new ArrayList<>();
            
            // The labels are cleared before parsing starts, so a response that fails part way
            // leaves only the labels of the rows read up to that point.
            mBarLabels.labels.clear();
            
            // x counts down while i counts up, so the first row gets the highest x. With three
            // rows r0, r1 and r2, the bars sit at x = 2, 1 and 0.
            for (int x = rows.length() - 1, i = 0; i < rows.length() && x >= 0; i++, x--) {
              JSONObject row = rows.getJSONObject(i);
              JSONArray cols = row.getJSONArray("c");

              JSONObject wordLabel  = cols.getJSONObject(0);
              JSONObject wordValue = cols.getJSONObject(1);
              
              final int y = wordValue.getInt("v");
              
              // A row with negative y still uses up its x value and its label, which leaves a gap
              // at that position.
              final String label = GameUtils.getLabel(wordLabel, "v");
              // Inserting at index 0 reverses the list so it matches x. After r0, r1 and r2 the
              // labels read [r2, r1, r0], so index 2 holds r0, whose bar is at x = 2.
              mBarLabels.labels.add(0, label);
              if (y >= 0) {
                // For example, the second of four rows with "v" 7 becomes a bar at x = 2 with
                // height 7.
                final e.c.a.a.e.c_2 bar = new e.c.a.a.e.c_2(x, y);
                entries.add(bar);
              }
            }
            
            final e.c.a.a.e.b dataSet = new e.c.a.a.e.b(entries, null);
            // a single color for all bars
            int barColor = e.c.a.a.l.a.a("#3366cc");
            if (dataSet.a_4 == null) {
              dataSet.a_4 = new ArrayList<>();
            }
            // Clearing first drops any colors the data set started with, so only barColor remains.
            dataSet.a_4.clear();
            dataSet.a_4.add(barColor);
            dataSet.j = false;
            
            final e.c.a.a.e.a barDataModel = new e.c.a.a.e.a(dataSet);
            
            // Runs ShowResultRunnable on the UI thread after the same 500 ms delay the pie charts
            // use.
            mBarChart.postDelayed(new ShowResultRunnable(PlayerDialog.this, barDataModel), 500);
            
          } catch (Exception ex) {
            Log.w(TAG, "updating bar chart failed", ex);
          }
        }
      }
    }
    
    @Override
    public void onFailure(Call call, IOException e) {
      Log.w(TAG, "mBarCallback onFailure", e);
    }
  };
  
  /**
   * Builds MoveRecord objects from the "data" array and stores them with
   * WordDaoImpl.insertLongestWords on whatever thread runs this callback. No view is touched here.
   */
  public final Callback longestCallback = new Callback() {
    @Override
    public void onResponse(Call call, Response response) throws IOException {
      if (response.isSuccessful()) {
        ResponseBody body = response.body();
        if (body != null) {
          final String jsonStr = body.string();
          Log.d(TAG, "onResponse jsonStr=" + jsonStr);
          try {
            final List<MoveRecord> moves = new ArrayList<>();
            JSONObject events = new JSONObject(jsonStr);
            JSONArray jsonWords = events.getJSONArray("data");
            // Every record is built before any insert happens. A single entry that fails to parse
            // therefore drops the whole batch, and an empty array stores nothing.
            for (int i = 0; i < jsonWords.length(); i++) {
              JSONObject jsonWord = jsonWords.getJSONObject(i);
              MoveRecord move = new MoveRecord(jsonWord);
              moves.add(move);
            }
            
            if (moves.size() > 0) {
              // The cast requires WordsDatabase.getDao() to return a WordDaoImpl. Otherwise the
              // ClassCastException is caught and logged below, just like a parse error.
              WordDaoImpl dao = (WordDaoImpl) WordsDatabase.getDao();
              dao.insertLongestWords(moves);
            }
          } catch (Exception ex) {
            Log.w(TAG, "parsing longest words failed", ex);
          }
        }
      }
    }

    @Override
    public void onFailure(Call call, IOException e) {
      Log.w(TAG, "onFailure", e);
    }
  };
  
  /**
   * Works like longestCallback but for finished games: GameRecord objects are built from "data"
   * and stored in a single insertFinishedGames call, and only when at least one was parsed.
   */
  public final Callback finishedCallback = new Callback() {
    @Override
    public void onResponse(Call call, Response response) throws IOException {
      if (response.isSuccessful()) {
        ResponseBody body = response.body();
        if (body != null) {
          final String jsonStr = body.string();
          Log.d(TAG, "onResponse jsonStr=" + jsonStr);
          try {
            final List<GameRecord> games = new ArrayList<>();
            JSONObject events = new JSONObject(jsonStr);
            JSONArray jsonGames = events.getJSONArray("data");
            for (int i = 0; i < jsonGames.length(); i++) {
              JSONObject jsonGame = jsonGames.getJSONObject(i);
              GameRecord game = new GameRecord(jsonGame);
              games.add(game);
            }
            
            if (games.size() > 0) {
              WordDaoImpl dao = (WordDaoImpl) WordsDatabase.getDao();
              dao.insertFinishedGames(games);
            }
            
          } catch (Exception ex) {
            Log.w(TAG, "parsing finished games failed", ex);
          }
        }
      }
    }
    
    @Override
    public void onFailure(Call call, IOException e) {
      Log.w(TAG, "onFailure", e);
    }
  };
  
  /**
   * Binds the two list view models to mPlayerUid and starts the network loads. It reads mPlayerUid
   * as N left it, so if N has not yet read the "uid" argument, the uid used here is 0.
   */
  @Override
  public void I(@Nullable Bundle savedInstanceState) {
    super.I(savedInstanceState);
    
    LongestWordsViewModel mLongestWordsViewModel = new a0(this).a(LongestWordsViewModel.class);
    // Both view models are keyed by the same player uid, including selectedPlayerId.
    mLongestWordsViewModel.selectedPlayerId.k(mPlayerUid);
    // GameListObserver and ResultsObserver each receive this dialog itself.
    mLongestWordsViewModel.longestWords.observe(C(), new GameListObserver(this));
    
    FinishedGamesViewModel mFinishedGamesViewModel = new a0(this).a(FinishedGamesViewModel.class);
    mFinishedGamesViewModel.selectedPlayerId.k(mPlayerUid);
    mFinishedGamesViewModel.games.observe(C(), new ResultsObserver(this));
    
    // With uid 0, the default when the argument is missing, none of the four requests is sent and
    // the versus observer is not registered. The view models still receive 0 as their selected
    // player.
    if (mPlayerUid > 0) {
      // All endpoints use the https host from R.string.domain, and each has its own callback:
      // results feeds the pie chart, length feeds the bar chart, and longest and finished feed the
      // local word store.
      final String resultChartsUrl = String.format("https://%s/ws/results", A(R.string.domain));
      SlovaApplication
          .instance
          .sendUidRequest(resultChartsUrl, mPlayerUid, mPieCallback);
      
      final String barUrl = String.format("https://%s/ws/length", A(R.string.domain));
      SlovaApplication
          .instance
          .sendUidRequest(barUrl, mPlayerUid, mBarCallback);
      
      final String longestUrl = String.format("https://%s/ws/longest", A(R.string.domain));
      SlovaApplication
          .instance
          .sendUidRequest(longestUrl, mPlayerUid, longestCallback);
      
      final String finishedUrl = String.format("https://%s/ws/finished", A(R.string.domain));
      SlovaApplication
          .instance
          .sendUidRequest(finishedUrl, mPlayerUid, finishedCallback);
      
      // The versus data path starts here rather than with a direct request. VersusRequestObserver
      // receives this dialog and observes the config of the GameViewModel obtained from d0().
      new a0(d0())
          .a(GameViewModel.class)
          .config
          .observe(C(), new VersusRequestObserver(this));
    }
  }
  
  @Nullable
  @Override
  public View N(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    
    final View view = inflater.inflate(R.layout.dialog_player, container, false);
    
    final Bundle bundle = f;
    if (bundle == null) {
      return view;
    }
    
    mPlayerUid = f.getInt("uid", 0);
    // Missing numbers fall back to markers: 1500 for elo, and NaN for lat, lng and avg_score,
    // which later code reads as absent.
    final int elo = f.getInt("elo", 1500);
    final String given = f.getString("given");
    final String motto = f.getString("motto");
    final String photo = f.getString("photo");
    final double lat = f.getDouble("lat", Double.NaN);
    final double lng = f.getDouble("lng", Double.NaN);
    final double avgScore = f.getDouble("avg_score", Double.NaN);
    final String avgTime = f.getString("avg_time");
    
    final IconicsDrawable closeDrawable = new IconicsDrawable(e0());
    closeDrawable.icon(FontAwesome.Icon.faw_times);
    closeDrawable.color(Color.WHITE);
    closeDrawable.sizeDp(24);
    
    final IconicsDrawable mapDrawable = new IconicsDrawable(e0());
    mapDrawable.icon(FontAwesome.Icon.faw_map_marker_alt);
    mapDrawable.color(Color.WHITE);
    mapDrawable.sizeDp(24);
    
    final IconicsDrawable eloDrawable = new IconicsDrawable(e0());
    // GameUtils.ratingIcon picks the icon from elo, so the default of 1500 gets an icon as well.
    eloDrawable.icon(GameUtils.ratingIcon(elo));
    eloDrawable.color(Color.DKGRAY);
    eloDrawable.sizeDp(24);
    
    final IconicsDrawable photoDrawable = new IconicsDrawable(d0());
    photoDrawable.icon(FontAwesome.Icon.faw_user_circle1);
    photoDrawable.color(Color.GRAY);
    photoDrawable.sizeDp(64);
    
    final ImageView imageView = view.findViewById(R.id.photo);
    
    // isHttpsUrl is false for null and for plain http addresses. Only https photos are fetched,
    // and in every other case the grey placeholder is shown directly.
    if (URLUtil.isHttpsUrl(photo)) {
      // load the remote photo, showing the placeholder until it arrives
      e.g.a.x photoRequest = SlovaApplication.instance.picasso.e(photo);
      photoRequest.e_4 = photoDrawable;
      photoRequest.d = true;
      photoRequest.a();
      photoRequest.c = true;
      photoRequest.b(imageView, null);
    } else {
      imageView.setImageDrawable(photoDrawable);
    }
    
    ((TextView) view.findViewById(R.id.given)).setText(given);
    
    final TextView mottoView = view.findViewById(R.id.motto);
    // The motto, average score and average time views are made visible only when their value is
    // present. Otherwise they keep the visibility given in the layout.
    if (!TextUtils.isEmpty(motto)) {
      mottoView.setText(motto);
      mottoView.setVisibility(View.VISIBLE);
    }
    
    final TextView eloView = view.findViewById(R.id.elo);
    
    eloView.setCompoundDrawablePadding(16);
    eloView.setCompoundDrawables(eloDrawable, null, null, null);
    eloView.setText(String.valueOf(elo));
    
    final TextView avgScoreView = view.findViewById(R.id.avgScore);
    // NaN marks a missing average. A real value such as 0.0 is still shown.
    if (!Double.isNaN(avgScore)) {
      avgScoreView.setText(B(R.string.avg_score_number, avgScore));
      avgScoreView.setVisibility(View.VISIBLE);
    }
    
    final TextView avgTimeView = view.findViewById(R.id.avgTime);
    if (!TextUtils.isEmpty(avgTime)) {
      avgTimeView.setText(B(R.string.avg_time_string, avgTime));
      avgTimeView.setVisibility(View.VISIBLE);
    }
    
    mPieHeader = view.findViewById(R.id.pieHeader);
    
    mPieChart = view.findViewById(R.id.pieChart);
    // Both pie charts get the same setup: touch disabled, no labels drawn on the slices, and a
    // hole of 45 percent of the radius.
    mPieChart.getDescription().a_4 = false;
    mPieChart.setTouchEnabled(false);
    mPieChart.setDrawEntryLabels(false);
    mPieChart.setHoleRadius(45f);
    e.c.a.a.d.e_2 pieLegend = mPieChart.getLegend();
    pieLegend.i = e.c.a.a.d.e_2.d_2.VERTICAL;
    pieLegend.h = e.c.a.a.d.e_2.e_3.CENTER;
    pieLegend.g = e.c.a.a.d.e_2.c_2.RIGHT;
    pieLegend.j = false;
    pieLegend.a_4 = true;
    
    mVersusHeader = view.findViewById(R.id.versusHeader);
    // The versus header is formatted with the "given" argument, the same name shown at the top of
    // the profile.
    mVersusHeader.setText(B(R.string.versus_chart_header, given));
    
    mVersusChart = view.findViewById(R.id.versusChart);
    mVersusChart.getDescription().a_4 = false;
    mVersusChart.setTouchEnabled(false);
    mVersusChart.setDrawEntryLabels(false);
    mVersusChart.setHoleRadius(45f);
    e.c.a.a.d.e_2 versusLegend = mVersusChart.getLegend();
    versusLegend.i = e.c.a.a.d.e_2.d_2.VERTICAL;
    versusLegend.h = e.c.a.a.d.e_2.e_3.CENTER;
    versusLegend.g = e.c.a.a.d.e_2.c_2.RIGHT;
    versusLegend.j = false;
    versusLegend.a_4 = true;
    
    mBarHeader = view.findViewById(R.id.barHeader);
    
    mBarChart = view.findViewById(R.id.barChart);
    mBarChart.setTouchEnabled(false);
    mBarChart.getDescription().a_4 = false;
    mBarChart.getLegend().a_4 = false;
    
    e.c.a.a.d.a xAxis = mBarChart.getXAxis();
    xAxis.s = true;
    if (mBarLabels == null) {
      xAxis.f = new e.c.a.a.f.a(xAxis.n);
    } else {
      xAxis.f = mBarLabels;
    }
    
    // Four scaled pixels are converted to pixels and truncated. With scaledDensity 2.625 this
    // gives 10.5, stored as 10.
    int padding = (int)(4 * e0().getResources().getDisplayMetrics().scaledDensity);
    
    mLongestHeader = view.findViewById(R.id.longestHeader);
    
    mLongestPager = view.findViewById(R.id.longestPager);
    mLongestPager.setPadding(padding, padding, padding, padding);
    // The casts require d0() to return a MainActivity. Any other object throws a
    // ClassCastException here, and nothing catches it.
    mLongestPager.setAdapter(new GameListAdapter((MainActivity) d0()));
    mLongestTabLayout = view.findViewById(R.id.longestTabLayout);
    // The tab layout and pager are linked through WordTabConfigurator, which is given this dialog.
    // The finished-games pager below follows the same pattern with ResultTabConfigurator.
    e.d.a.d.z.c_2 tabView1 =
        new e.d.a.d.z.c_2(
            mLongestTabLayout,
            mLongestPager,
            new WordTabConfigurator(this)
        );
    tabView1.a();
    
    mFinishedHeader = view.findViewById(R.id.finishedHeader);
    
    mFinishedPager = view.findViewById(R.id.finishedPager);
    mFinishedPager.setPadding(padding, padding, padding, padding);
    mFinishedPager.setAdapter(new FinishedGamesAdapter((MainActivity) d0()));
    mFinishedTabLayout = view.findViewById(R.id.finishedTabLayout);
    e.d.a.d.z.c_2 tabView2 =
        new e.d.a.d.z.c_2(
            mFinishedTabLayout,
            mFinishedPager,
            new ResultTabConfigurator(this)
        );
    tabView2.a();
    
    ImageButton button = view.findViewById(R.id.closeBtn);
    button.setImageDrawable(closeDrawable);
    button.setOnClickListener(new DismissClickListener(this));
    
    FloatingActionButton fab = view.findViewById(R.id.fab);
    // The map button is set up only when both coordinates are present and some app can open a geo
    // URI. Otherwise it keeps whatever the layout gives it.
    if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
      // Locale.US keeps a dot as the decimal separator on every device. For example, lat 52.5 and
      // lng 13.4 give "geo:52.500000,13.400000", since %f prints six decimals.
      Uri geo = Uri.parse(String.format(Locale.US, "geo:%f,%f", lat, lng));
      
      Intent map = new Intent(Intent.ACTION_VIEW, geo);
      Context context = k();
      if (context != null) {
        // With flag 0, resolveActivity returns null when no installed activity handles ACTION_VIEW
        // for this geo URI.
        boolean hasMapApp = (context.getPackageManager().resolveActivity(map, 0) != null);
        if (hasMapApp) {
          fab.setImageDrawable(mapDrawable);
          // UriClickListener receives both the URI and the intent already built for it.
          fab.setOnClickListener(new UriClickListener(this, geo, map));
          fab.o(null, true);
        }
      }
    }
    
    return view;
  }
  
  @Override
  public Dialog s0(Bundle savedInstanceState) {
    // requestWindowFeature has to be called before any content is added to a dialog, which is why
    // it runs right after construction.
    Dialog dialog = new d.b.c.v(o(), b0_2);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    return dialog;
  }
}

/*
 * Runs the app under Robolectric as a stack of ActivityControllers and does what a device does
 * between user actions. Every action (tap, type, back, page) ends in settle, which idles the main
 * looper, opens any activity the top screen started and tears down finished screens, handing
 * results back to callers still open. pass and await add looper time and real sleeps so network
 * replies from other threads can arrive. screen renders the visible state for failure messages and
 * the launcher.
 */
package com.synevex.baby;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;


import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.synevex.baby.ui.activity.StudyActivity;

import unnamed.PageItemClickListener;

/**
 * The host's part of a phone, for the tests and the launcher: it starts the app from its launcher
 * intent, opens the activities that the app starts, delivers results, closes finished ones,
 * plays the splash video to its end and lets time pass. It also reads the screen.
 */
public class Phone {
    /** An open screen, and who asked for it with which request code. */
    public static class Screen {
        public final ActivityController<? extends Activity> controller;
        public final Intent intent;
        /**
         * Kept so that when this screen finishes its result can reach caller with the original
         * intent; requestCode is -1 when no result was asked for.
         */
        public final int requestCode;
        public final Activity caller;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode, Activity caller) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
            this.caller = caller;
        }
    }

    /**
     * Open screens from the bottom up; the last one is the top screen.
     */
    public final List<Screen> stack = new ArrayList<>();
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * How many toasts screen has already reported, so each toast is printed only once.
     */
    private int toastsSeen;

    public Phone() {
        // The media framework: every sound and video has a length of one second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Taps the app's icon. */
    public Phone start() {
        // The launcher activity opens with no request code and no caller, then settle opens any
        // screen it starts at once.
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1, null);
        settle();
        return this;
    }

    /** Closes every screen, as when the process ends. */
    public void close() {
        // Screens are closed from the top down, since each one lies over the one below it.
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.get(i).controller.pause().stop().destroy();
        }
        stack.clear();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> type) {
        Activity top = top();
        if (!type.isInstance(top)) {
            throw new AssertionError("expected " + type.getSimpleName() + " on top, but it is " + describe(top));
        }
        return (T) top;
    }

    private void open(Intent intent, int requestCode, Activity caller) {
        Class<? extends Activity> type;
        try {
            // The component's class name decides which activity class is built; settle only passes
            // intents that have a component.
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            // The lower screen is paused before the new one is created and stopped after it is set
            // up, the order Android uses when one activity opens over another.
            below.controller.pause();
        }
        stack.add(new Screen(Robolectric.buildActivity(type, intent).setup(), intent, requestCode, caller));
        if (below != null) {
            below.controller.stop();
        }
    }

    /** Runs what is due on the main thread, then opens and closes screens until nothing changes. */
    public void settle() {
        // Loops because each change can start or finish more screens; it ends on the first pass in
        // which nothing was opened or closed.
        for (boolean changed = true; changed; ) {
            shadowOf(Looper.getMainLooper()).idle();
            changed = false;
            Activity top = top();
            // One pending start is taken per pass, and any others are picked up on later passes.
            ShadowActivity.IntentForResult next = top == null ? null : shadowOf(top).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null) {
                open(next.intent, next.requestCode, top);
                changed = true;
            }
            // Iterates over a copy because finished screens are removed from stack inside the
            // loop.
            for (Screen screen : new ArrayList<>(stack)) {
                if (screen.controller.get().isFinishing()) {
                    // Checked before removal: the new top is restarted and resumed only if the
                    // finishing screen was on top.
                    boolean wasTop = screen.controller.get() == top();
                    screen.controller.pause().stop().destroy();
                    stack.remove(screen);
                    // A result goes back only when the screen was started for one (request code 0
                    // or more) and its caller is still open.
                    if (screen.requestCode >= 0 && stack.stream().anyMatch(s -> s.controller.get() == screen.caller)) {
                        shadowOf(screen.caller).receiveResult(screen.intent,
                                shadowOf(screen.controller.get()).getResultCode(),
                                shadowOf(screen.controller.get()).getResultIntent());
                    }
                    if (wasTop && !stack.isEmpty()) {
                        stack.get(stack.size() - 1).controller.restart().resume();
                    }
                    changed = true;
                }
            }
        }
    }

    /** Lets this much time pass on the phone, with the network's replies arriving as it does. */
    public void pass(Duration time) {
        // Time advances in 100 ms steps, so 1500 ms is 15 steps. Each step plays any started
        // video, runs due tasks, sleeps 25 ms of real time for background replies and settles.
        for (long ms = 0; ms < time.toMillis(); ms += 100) {
            playVideo();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(25);
            settle();
        }
    }

    /** Waits, up to 10 s, for the network's reply that makes done true; time passes alike. */
    public void await(BooleanSupplier done) {
        // The 10 s limit is real time, not looper time. Each round sleeps 20 ms, advances the
        // looper by as much and settles before done is checked again.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; the screen shows " + screen());
            }
            sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            settle();
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device plays a started splash video to its end. */
    private void playVideo() {
        View root = top() == null ? null : top().getWindow().getDecorView();
        for (View view : views(root)) {
            if (view instanceof VideoView && view.isShown()) {
                ShadowVideoView video = shadowOf((VideoView) view);
                // Only a shown video in the start state is completed, with its prepared and
                // completion callbacks called at once, as if the one-second media had played
                // through.
                if (video.getCurrentVideoState() == ShadowVideoView.START) {
                    MediaPlayer player = new MediaPlayer();
                    video.getOnPreparedListener().onPrepared(player);
                    video.getOnCompletionListener().onCompletion(player);
                }
            }
        }
    }

    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null for a dismissed dialog, even though ShadowDialog still reports it as the
        // latest.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The view with this id name or this text, in an open dialog first, then on the screen. */
    public View find(String name) {
        // A name made of word characters is also tried as an id; any other text gets id 0 and
        // matches by text only.
        int id = name.matches("\\w+") ? app.getResources().getIdentifier(name, "id", app.getPackageName()) : 0;
        List<View> roots = new ArrayList<>();
        // The dialog is searched before the activity, so a label in an open dialog wins over the
        // same label beneath it.
        if (dialog() != null) {
            roots.add(dialog().getWindow().getDecorView());
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        for (View root : roots) {
            for (View view : views(root)) {
                // Hidden views are skipped, so text on a hidden view never matches.
                if (view.isShown() && ((id != 0 && view.getId() == id)
                        || (view instanceof TextView && name.equals(((TextView) view).getText().toString())))) {
                    return view;
                }
            }
        }
        throw new AssertionError("no " + name + " on " + screen());
    }

    public void tap(String name) {
        // Settling after the click puts any screen it opened or finished on the stack before the
        // next check.
        find(name).performClick();
        settle();
    }

    public void type(String name, String text) {
        ((TextView) find(name)).setText(text);
        settle();
    }

    public void back() {
        // Back goes to an open dialog first; otherwise the top activity gets the key as down, then
        // up.
        if (dialog() != null) {
            dialog().onBackPressed();
        } else {
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle();
    }

    /** Swipes the main screen's pager to a page. */
    public void page(int position) {
        // Jumps without a smooth scroll so the page is current at once.
        top(MainActivity.class).mViewPager.setCurrentItem(position, false);
        settle();
    }

    /** Taps the page that the main screen's pager shows. */
    public void tapPage() {
        ViewPager pager = top(MainActivity.class).mViewPager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            View.OnClickListener listener = shadowOf(page).getOnClickListener();
            // The pager also holds neighbouring pages as children, so the shown page is found by
            // its listener's position, not by child index.
            if (listener instanceof PageItemClickListener
                    && ((PageItemClickListener) listener).position == pager.getCurrentItem()) {
                page.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no page shown");
    }

    /** Runs one launcher step: tap:NAME, type:NAME=TEXT, back, page:N, tap:page, wait:SECONDS. */
    public void step(String step) {
        // Splits only at the first colon, so a name or typed text may contain colons; type then
        // splits its argument at the first equals sign. For example, wait:1.5 passes 1500 ms.
        String[] parts = step.trim().split(":", 2);
        String arg = parts.length > 1 ? parts[1] : "";
        switch (parts[0]) {
            case "tap":
                if (arg.equals("page")) {
                    tapPage();
                } else {
                    tap(arg);
                }
                break;
            case "type":
                type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                break;
            case "back":
                back();
                break;
            case "page":
                page(Integer.parseInt(arg));
                break;
            case "wait":
                pass(Duration.ofMillis((long) (Double.parseDouble(arg) * 1000)));
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** What the screen shows: the resumed activity, an open dialog, and their visible texts. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity top = top();
        out.append("screen: ").append(describe(top)).append('\n');
        if (top != null) {
            out.append("  ").append(texts(top.getWindow().getDecorView())).append('\n');
        }
        if (dialog() != null) {
            out.append("dialog: ").append(texts(dialog().getWindow().getDecorView())).append('\n');
        }
        // A toast is printed only the first time the screen is rendered after it is shown.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return out.toString();
    }

    private static String describe(Activity activity) {
        return activity == null ? "(app closed)" : activity.getClass().getSimpleName();
    }

    private String texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View view : views(root)) {
            if (!view.isShown()) {
                continue;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add("\"" + ((TextView) view).getText() + "\"");
            } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
                Drawable drawable = ((ImageView) view).getDrawable();
                // Images are named by their resource entry and marked dimmed when not fully
                // opaque; a drawable not created from a resource id shows as [picture].
                int res = shadowOf(drawable).getCreatedFromResId();
                texts.add(res > 0
                        ? "[" + app.getResources().getResourceEntryName(res) + (view.getAlpha() < 1 ? " dimmed]" : "]")
                        : "[picture]");
            } else if (view instanceof WebView) {
                texts.add("[page " + shadowOf((WebView) view).getLastLoadedUrl() + "]");
            }
        }
        Activity top = top();
        // The playing voice is listed only when rendering the study screen's own window, found by
        // matching the media player's data source against its voice urls.
        if (top instanceof StudyActivity && root == top.getWindow().getDecorView()) {
            StudyActivity study = (StudyActivity) top;
            DataSource source = study.mediaPlayer == null ? null : shadowOf(study.mediaPlayer).getDataSource();
            for (String url : study.voiceUrls) {
                if (DataSource.toDataSource(url).equals(source)) {
                    texts.add("[voice " + url + "]");
                    break;
                }
            }
        }
        // Music state is added to every rendering while MainActivity is on top, a dialog's
        // included.
        if (top instanceof MainActivity && ((MainActivity) top).bgMusicPlayer != null) {
            texts.add(((MainActivity) top).bgMusicPlayer.isPlaying() ? "[music playing]" : "[music paused]");
        }
        return String.join(" ", texts);
    }

    /** The view and all below it, depth first. */
    public static List<View> views(View root) {
        // A null root gives an empty list, so callers may pass a missing window.
        List<View> views = new ArrayList<>();
        if (root != null) {
            views.add(root);
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    views.addAll(views(((ViewGroup) root).getChildAt(i)));
                }
            }
        }
        return views;
    }
}

// Stand-in for the phone (stubs/, see README): under Robolectric, which only records what an app
// asks for, it starts the activities and services that the app starts, keeps the stack of open
// screens, passes on taps and back presses, lets time pass, and tells what the screen shows.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class Phone {

    private final Application app = RuntimeEnvironment.getApplication();
    /** Open screens, the foreground one first. */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private ActivityController<? extends Activity> resumed;
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();
    private int startId;
    /** Intents that no screen of the app takes, such as store links, in the order they were sent. */
    public final List<Intent> leftTheApp = new ArrayList<>();

    /** Starts the app as a phone's launcher does. */
    public void launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        start(launcher);
    }

    /** Opens a screen with the intent, as if the app had asked for it, then lets the app settle. */
    public void start(Intent intent) {
        open(intent);
        settle();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    public int screens() {
        return stack.size();
    }

    /** The dialog showing over the screen, or null. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Clicks the n-th (from 1) shown view with this id name; false when there is none. */
    public boolean tap(String idName, int n) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> found = new ArrayList<>();
        if (id != 0 && top() != null) {
            collect(root(), id, found);
        }
        if (found.size() < n) {
            return false;
        }
        found.get(n - 1).performClick();
        settle();
        return true;
    }

    /** Closes a dialog that shows, else presses back on the screen. */
    public void back() {
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
        settle();
    }

    /** Lets time pass for the app, handling what the network and background work deliver meanwhile. */
    public void pass(Duration time) throws InterruptedException {
        Duration step = Duration.ofMillis(50);
        for (Duration left = time; !left.isNegative() && !left.isZero(); left = left.minus(step)) {
            Thread.sleep(step.toMillis());
            shadowOf(Looper.getMainLooper()).idleFor(left.compareTo(step) < 0 ? left : step);
            settle();
        }
    }

    /** Runs what is due on the main thread, then starts and ends screens and services as asked. */
    public void settle() {
        boolean changed = true;
        while (changed) {
            shadowOf(Looper.getMainLooper()).idle();
            changed = false;
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                startService(intent);
                changed = true;
            }
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                open(intent);
                changed = true;
            }
            for (ServiceController<? extends Service> service : new ArrayList<>(services)) {
                if (shadowOf(service.get()).isStoppedBySelf()) {
                    service.destroy();
                    services.remove(service);
                    changed = true;
                }
            }
            changed |= closeFinished();
        }
    }

    /** The running service of this class, or null. */
    public <T extends Service> T service(Class<T> type) {
        for (ServiceController<? extends Service> service : services) {
            if (type.isInstance(service.get())) {
                return type.cast(service.get());
            }
        }
        return null;
    }

    /**
     * The intents that left the app since the last call, then the foreground activity's class, the
     * id names and texts of its shown views, and a dialog's texts.
     */
    public String screen() {
        StringBuilder out = new StringBuilder();
        for (Intent intent : leftTheApp) {
            out.append("left the app: ").append(intent.getAction()).append(' ').append(intent.getData()).append('\n');
        }
        leftTheApp.clear();
        if (top() == null) {
            return out.append("(no screen open)\n").toString();
        }
        out.append("== ").append(top().getClass().getName()).append('\n');
        describe(top().findViewById(android.R.id.content), out);
        if (dialog() != null) {
            out.append("-- dialog\n");
            describe(dialog().findViewById(android.R.id.content), out);
        }
        return out.toString();
    }

    /** Saves what shows, the dialog on top, as a PNG file. */
    public void shot(String file) throws IOException {
        View root = root();
        endAnimations(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private View root() {
        return dialog() != null ? dialog().getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private void open(Intent intent) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null || !info.activityInfo.packageName.equals(app.getPackageName())) {
            leftTheApp.add(intent);
            return;
        }
        if (resumed != null) {
            resumed.pause();
        }
        ActivityController<? extends Activity> opened =
                Robolectric.buildActivity(load(info.activityInfo.name, Activity.class), intent).setup();
        if (resumed != null) {
            resumed.stop();
        }
        stack.push(opened);
        resumed = opened;
    }

    private void startService(Intent intent) {
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        if (info == null) {
            leftTheApp.add(intent);
            return;
        }
        services.add(Robolectric.buildService(load(info.serviceInfo.name, Service.class), intent)
                .create().startCommand(0, ++startId));
    }

    /** Ends the screens that finished, all of them after finishAffinity(), and resumes the new top. */
    private boolean closeFinished() {
        boolean affinity = false;
        for (ActivityController<? extends Activity> screen : stack) {
            affinity |= ((AffinityShadowActivity) shadowOf(screen.get())).finishedAffinity;
        }
        boolean changed = false;
        for (ActivityController<? extends Activity> screen : new ArrayList<>(stack)) {
            if (affinity || screen.get().isFinishing()) {
                if (screen == resumed) {
                    screen.pause().stop();
                    resumed = null;
                }
                screen.destroy();
                stack.remove(screen);
                changed = true;
            }
        }
        if (resumed == null && !stack.isEmpty()) {
            resumed = stack.peek().resume();
        }
        return changed;
    }

    private static <T> Class<? extends T> load(String name, Class<T> type) {
        try {
            return Class.forName(name).asSubclass(type);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A drawing made by hand does not advance animations, so they are ended as a phone would have by now. */
    private static void endAnimations(View view) {
        view.clearAnimation();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            group.setLayoutAnimation(null);
            for (int i = 0; i < group.getChildCount(); i++) {
                endAnimations(group.getChildAt(i));
            }
        }
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, found);
            }
        }
    }

    private void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = "";
        if (view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
            line = app.getResources().getResourceEntryName(view.getId());
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line += (line.isEmpty() ? "" : ": ") + ((TextView) view).getText();
        }
        if (!line.isEmpty()) {
            out.append("  ").append(line).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out);
            }
        }
    }
}

package tamil.catholic.deni.jesuslovesyou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (./start), not a test: Robolectric is the app's host. It starts the stand-in
 * server on the data folder, points the proxy at it and launches MainActivity, printing the menu.
 * Given a row (GROUP CHILD, or a GROUP without rows) it taps it, waits for the opened screen's
 * feed, prints the screen's text and saves a PNG of it. Each further step taps the view of that id
 * (VIEW_ID) or types into it (VIEW_ID=TEXT; a DatePicker takes yyyy-MM-dd), following any screen
 * that opens. The steps come from target/start-steps.txt, one per line.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandIn.start(Paths.get(System.getProperty("start.data", "stubs/data")));
        try {
            run(Files.readAllLines(Paths.get("target/start-steps.txt"), StandardCharsets.UTF_8));
        } finally {
            StandIn.stop();
        }
    }

    private void run(List<String> steps) throws Exception {
        steps.removeIf(String::isBlank);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExpandableListView list = main.findViewById(R.id.listView);
        ExpandableListAdapter menu = list.getExpandableListAdapter();
        System.out.println("\n=== Menu (GROUP CHILD) ===");
        for (int g = 0; g < menu.getGroupCount(); g++) {
            System.out.println(g + "    " + ((Group) menu.getGroup(g)).title);
            for (int c = 0; c < menu.getChildrenCount(g); c++) {
                System.out.println(g + " " + c + "    " + menu.getChild(g, c));
            }
        }
        if (steps.isEmpty()) {
            return;
        }
        int group = Integer.parseInt(steps.remove(0));
        list.expandGroup(group);
        if (menu.getChildrenCount(group) > 0) {
            menu.getChildView(group, Integer.parseInt(steps.remove(0)), false, null, list).performClick();
        }
        Activity screen = follow(main);
        if (screen == null) {
            System.out.println("\nNothing opened. " + toast());
            return;
        }
        boolean shown = true;
        for (String step : steps) {
            int eq = step.indexOf('=');
            String name = eq < 0 ? step : step.substring(0, eq);
            View view = screen.findViewById(screen.getResources().getIdentifier(name, "id", screen.getPackageName()));
            if (view == null) {
                System.out.println("no view " + name + " on this screen");
                break;
            }
            if (eq < 0) {
                view.performClick();
            } else if (view instanceof DatePicker) {
                LocalDate date = LocalDate.parse(step.substring(eq + 1));
                ((DatePicker) view).updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
            } else {
                ((TextView) view).setText(step.substring(eq + 1));
            }
            System.out.println("--- " + step);
            Activity next = follow(screen);
            shown = next != null;
            screen = shown ? next : screen;
        }
        if (!shown) {
            show(screen);
        }
    }

    /** Opens the screen the activity started, if any, waits for its feed and shows it. */
    private Activity follow(Activity from) throws Exception {
        StandIn.await(StartApp::idle);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        if (intent.getComponent() == null) {
            System.out.println("\nOpens " + intent.getAction() + " " + intent.getData());
            return null;
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        show(screen);
        return screen;
    }

    /** No fetch is running: the screen's "Please Wait..." dialog is gone. */
    private static boolean idle() {
        Dialog loading = ShadowDialog.getLatestDialog();
        return loading == null || !loading.isShowing();
    }

    private static String toast() {
        String toast = ShadowToast.getTextOfLatestToast();
        return toast == null ? "" : "Toast: " + toast;
    }

    private void show(Activity screen) throws Exception {
        StandIn.await(StartApp::idle);
        long pictures = System.currentTimeMillis() + 1500;
        StandIn.await(() -> System.currentTimeMillis() > pictures);
        System.out.println("\n=== " + screen.getClass().getSimpleName() + " ===");
        View root = screen.getWindow().getDecorView();
        printText(root);
        String toast = toast();
        if (!toast.isEmpty()) {
            System.out.println(toast);
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        Path png = Paths.get("target", "screen-" + screen.getClass().getSimpleName() + ".png").toAbsolutePath();
        try (OutputStream out = new FileOutputStream(png.toFile())) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(picture: " + png + ")");
    }

    private static void printText(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : "";
            if (shown.isEmpty() && text.getHint() != null) {
                shown = "[" + text.getHint() + "]";
            }
            if (!shown.isBlank()) {
                System.out.println(shown.strip());
            }
        }
        if (view instanceof VideoView) {
            System.out.println("(plays " + shadowOf((VideoView) view).getVideoPath() + ")");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Drives the car screens under Robolectric against the test server. It covers the car list with
 * add, edit, default and delete; the brand and plate pickers filling the add form; the brand
 * list's order, letter headers and side letter bar; and the add form's refusals. Each test builds
 * an activity and clicks its views. It catches the screen that opens with next, hands that
 * screen's result back with answer, then polls with waitFor, because lists and toasts update after
 * server replies rather than at once. Every test except the brand-list one logs in first.
 */
package move.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import move.car.bean.Person;
import move.car.ui.main.activity.AddCarActivity;
import move.car.ui.main.activity.CarActivity;
import move.car.ui.main.activity.CarMoudleActivity;
import move.car.ui.main.activity.EditCarNumActivity;
import move.car.view.WordsNavigation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;

/** My cars, the brand and plate pickers, and the car picker. */
public class CarsTest extends AppTestCase {

    /**
     * Builds the car list with the given "from" extra; setup() takes it through create, start and
     * resume, so its views exist and its first load has been asked for on return.
     */
    private CarActivity cars(String from) {
        return Robolectric.buildActivity(CarActivity.class, new Intent(app, CarActivity.class).putExtra("from", from)).setup().get();
    }

    /**
     * Reads the one-line summary shown in a row, which the tests expect as plate-brand-color-type.
     */
    private static String car(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.car)).getText().toString();
    }

    /**
     * A car counts as default only while the row's default marker is VISIBLE; GONE or INVISIBLE
     * both read as false.
     */
    private static boolean isDefault(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.defaults).getVisibility() == View.VISIBLE;
    }

    @Test
    public void carAddedEditedDeletedAndMadeDefault() {
        // The logged-in account starts with two cars, so the add, edit, default and delete steps
        // below all work from that known list.
        login();
        CarActivity cars = cars("1");
        RecyclerView list = cars.findViewById(R.id.recycler_view);
        // The list fills after a server reply, so the count is polled rather than read once.
        assertTrue(waitFor(() -> count(list) == 2));

        // The title's right button opens the add form, which next picks up as the activity the
        // list started.
        cars.findViewById(R.id.title_right).performClick();
        AddCarActivity add = next(cars, AddCarActivity.class);
        ((TextView) add.findViewById(R.id.car_number)).setText("粤B55555");
        ((TextView) add.findViewById(R.id.car_brand)).setText("宝马");
        // Color comes from a popup list rather than typed text, so it is clicked and then chosen
        // by its label.
        add.findViewById(R.id.car_color).performClick();
        pick("红色");
        // The type field is clicked again on every poll until the latest popup window is showing;
        // one click is not relied on to open it before pick runs.
        assertTrue(waitFor(() -> {
            add.findViewById(R.id.car_type).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing();
        }));
        pick("MPV");
        // Saving closes the form only after the server accepts it; answer then passes the form's
        // result to the list so it reloads.
        add.findViewById(R.id.title_right).performClick();
        assertTrue(waitFor(add::isFinishing));
        answer(cars, add);
        assertTrue(waitFor(() -> count(list) == 3));
        // The new car is the third row (position 2), after the two the account already had.
        assertEquals("粤B55555-宝马-红色-MPV", car(list, 2));

        // Editing opens the same form filled from the row; the brand check shows the stored value
        // came back before the color is changed.
        row(list, 2).findViewById(R.id.edit).performClick();
        AddCarActivity edit = next(cars, AddCarActivity.class);
        assertEquals("宝马", ((TextView) edit.findViewById(R.id.car_brand)).getText().toString());
        edit.findViewById(R.id.car_color).performClick();
        pick("金色");
        edit.findViewById(R.id.title_right).performClick();
        assertTrue(waitFor(edit::isFinishing));
        answer(cars, edit);
        // Only the color part changes, from one pick to another, while plate, brand and type stay.
        assertTrue(waitFor(() -> "粤B55555-宝马-金色-MPV".equals(car(list, 2))));

        row(list, 2).findViewById(R.id.edit).performClick();
        AddCarActivity makeDefault = next(cars, AddCarActivity.class);
        // The default switch saves on its own and closes the form, with no press of the save
        // button.
        makeDefault.findViewById(R.id.set_default).performClick();
        assertTrue(waitFor(makeDefault::isFinishing));
        answer(cars, makeDefault);
        // Setting the new car as default must also clear the marker on row 0, so both rows are
        // checked in one poll.
        assertTrue(waitFor(() -> count(list) == 3 && isDefault(list, 2) && !isDefault(list, 0)));

        // Deleting row 0 moves the old row 1 up to position 0 and the new default car down to
        // position 1.
        row(list, 0).findViewById(R.id.edit).performClick();
        AddCarActivity delete = next(cars, AddCarActivity.class);
        delete.findViewById(R.id.delete).performClick();
        assertTrue(waitFor(delete::isFinishing));
        answer(cars, delete);
        assertTrue(waitFor(() -> count(list) == 2));
        assertEquals("粤B6789K-丰田-黑色-SUV", car(list, 0));
        assertTrue(isDefault(list, 1));
    }

    /** Touches the letter bar on a letter, as a finger does. */
    private static void touchLetter(WordsNavigation words, String letter) {
        // Maps the letter to the middle of its band on a bar split evenly into 27 bands; for "F"
        // at index 5 on a 540-pixel bar, y = 5.5 × 540 / 27 = 110.
        float y = ("ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf(letter) + 0.5f) * words.getHeight() / 27f;
        long t = SystemClock.uptimeMillis();
        // A down then an up 10 ms later at the bar's horizontal centre make one tap; the bar
        // reacts on the down, and the up ends the touch.
        words.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, words.getWidth() / 2f, y, 0));
        words.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, words.getWidth() / 2f, y, 0));
        // Lets the main looper run 100 ms of posted work so the list jump and letter display take
        // effect before the caller checks them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String brand(ListView list, int position) {
        // Rows of the brand list are Person items, and a brand's label is the item's name.
        return ((Person) list.getItemAtPosition(position)).getName();
    }

    @Test
    public void brandAndPlatePickersFillTheCar() {
        login();
        // An empty id with "from" set to "1" opens the form for a new car rather than for an
        // existing one.
        AddCarActivity add = Robolectric.buildActivity(AddCarActivity.class,
                new Intent(app, AddCarActivity.class).putExtra("id", "").putExtra("from", "1")).setup().get();
        add.findViewById(R.id.car_brand).performClick();
        CarMoudleActivity brands = next(add, CarMoudleActivity.class);
        ListView list = brands.findViewById(R.id.list_view);
        assertTrue(waitFor(() -> list.getCount() > 0));
        // Jumping to "F" scrolls the list so its first visible row is the start of that letter's
        // section.
        touchLetter(brands.findViewById(R.id.words), "F");
        // The second row shown after the jump is the one the test expects to be the chosen brand;
        // clicking it closes the picker with that brand as its result.
        clickItem(list, list.getFirstVisiblePosition() + 1);
        answer(add, brands);
        assertEquals("丰田", ((TextView) add.findViewById(R.id.car_brand)).getText().toString());

        add.findViewById(R.id.car_number).performClick();
        EditCarNumActivity plate = next(add, EditCarNumActivity.class);
        TextView province = plate.findViewById(R.id.province);
        // The plate screen loads its province list from a request, so the default province label
        // is polled until it appears.
        assertTrue(waitFor(() -> "京".equals(province.getText().toString())));
        // Row 25 of the province grid is the one whose label the test expects in the province
        // field right after the tap.
        tapRow(plate.findViewById(R.id.recycler_view), 25);
        assertEquals("粤", province.getText().toString());
        ((TextView) plate.findViewById(R.id.car_num)).setText("A12345");
        // Submitting joins the province label and the typed number, so the add form receives the
        // province prefix followed by "A12345".
        plate.findViewById(R.id.submit).performClick();
        answer(add, plate);
        assertEquals("粤A12345", ((TextView) add.findViewById(R.id.car_number)).getText().toString());
    }

    @Test
    public void brandsSortByPinyinUnderLetterHeadersAndTheBarFollowsTheList() {
        CarMoudleActivity brands = Robolectric.buildActivity(CarMoudleActivity.class).setup().get();
        ListView list = brands.findViewById(R.id.list_view);
        WordsNavigation words = brands.findViewById(R.id.words);
        TextView shown = brands.findViewById(R.id.tv);
        // Forty brands arrive from the server; counting them first makes every position below
        // refer to the fully loaded list.
        assertTrue(waitFor(() -> list.getCount() == 40));
        // Names sort by pinyin, so brands starting with the same letter keep their sorted pinyin
        // order under one header.
        assertEquals("阿尔法·罗密欧", brand(list, 0));
        assertEquals("奥迪", brand(list, 1));
        assertEquals("阿斯顿·马丁", brand(list, 2));
        assertEquals("宝马", brand(list, 3));
        // A row shows its letter header only when it starts a new letter: row 3 is the first under
        // B, and row 4, also a B brand, hides it.
        View first = list.getAdapter().getView(3, null, list), second = list.getAdapter().getView(4, null, list);
        assertEquals(View.VISIBLE, first.findViewById(R.id.word).getVisibility());
        assertEquals("B", ((TextView) first.findViewById(R.id.word)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.word).getVisibility());

        // Touching a letter shows it in the centre label and moves the list so that letter's first
        // brand is at the top.
        touchLetter(words, "J");
        assertEquals("J", shown.getText().toString());
        assertEquals("江淮", brand(list, list.getFirstVisiblePosition()));
        int at = list.getFirstVisiblePosition();
        // The test expects no brand under "E", so the touch leaves the first visible row where the
        // "J" jump put it.
        touchLetter(words, "E");
        assertEquals(at, list.getFirstVisiblePosition());
        // After a second of idle time the centre letter label hides again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, shown.getVisibility());

        // Scrolling the list drives the bar the other way: with row 3, the first B brand, at the
        // top, the highlighted index becomes 1, the place of "B" in the letter order.
        list.setSelection(3);
        assertTrue(waitFor(() -> list.getFirstVisiblePosition() == 3));
        // The highlighted letter of the bar
        assertEquals(1, (int) ReflectionHelpers.getField(words, "mTouchIndex"));
    }

    @Test
    public void addCarRefusesMissingFieldsAndAPlateAlreadyAdded() {
        login();
        AddCarActivity add = Robolectric.buildActivity(AddCarActivity.class,
                new Intent(app, AddCarActivity.class).putExtra("id", "").putExtra("from", "1")).setup().get();
        // For a new car the default row is GONE, since there is no saved car to make default yet.
        assertEquals(View.GONE, add.findViewById(R.id.ll_def).getVisibility());
        // The three arrays are matched by index: each field's text, and the refusal shown while
        // that field is the first empty one.
        String[] fields = {"car_number", "car_brand", "car_type", "car_color"};
        String[] values = {"粤B12345", "大众", "轿车", "白色"};
        String[] refusals = {"请输入车牌号", "请选择车辆品牌", "请选择车辆类型", "请选择车辆颜色"};
        // Each pass submits with one more field filled; for i = 0 all are empty and the plate
        // refusal shows, then the plate is filled so pass 1 meets the brand refusal, and so on.
        for (int i = 0; i < fields.length; i++) {
            add.findViewById(R.id.title_right).performClick();
            // Idling the main looper lets the posted toast appear before its text is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            ((TextView) add.findViewById(app.getResources().getIdentifier(fields[i], "id", app.getPackageName()))).setText(values[i]);
        }
        // With all four fields filled, the server refuses the plate because the account already
        // has it, so the form stays open.
        add.findViewById(R.id.title_right).performClick();
        assertTrue(waitFor(() -> "该车牌号已添加".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!add.isFinishing());
    }
}

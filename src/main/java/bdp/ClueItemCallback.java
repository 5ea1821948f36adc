package bdp;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * What the rows of a clue form (car, city, dealers, name, phone, code, agreement, commit) report
 * to the form that shows them. A form overrides the events it uses.
 */
public interface ClueItemCallback {

    /** The car row was tapped (before its picker opens). */
    default void onCarClick() {
    }

    /** A car was picked: its display name, series and car id. */
    default void onCarSelected(String name, String serialId, String carId) {
    }

    /** The car or city changed, so the form reloads what depends on it. */
    default void onSelectionReset(String from) {
    }

    /** The city row was tapped (before its picker opens). */
    default void onCityItemClick() {
    }

    default void onCityChanged(String cityId) {
    }

    /** The dealer row asks for the dealer picker. */
    default void onDealerClick() {
    }

    default void onNameChanged(String name) {
    }

    /** The phone field's text (masked when it shows a prefilled number). */
    default void onPhoneChanged(EditText editText, String phone) {
    }

    /** The "number protected" icon of the phone row was tapped. */
    default void onSafetyClick(String tag, LinearLayout phoneRow, ImageView safetyIcon) {
    }

    /** The SMS code row hands over its "get code" button. */
    default void setCodeView(TextView codeView) {
    }

    default void onCodeChanged(String code) {
    }

    /** The privacy agreement was ticked or cleared. */
    default void onProtocolChecked(boolean checked) {
    }

    /** The commit button was tapped. */
    default void onConfirm() {
    }
}

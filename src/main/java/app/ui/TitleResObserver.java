package app.ui;

import androidx.lifecycle.Observer;

import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;

public final class TitleResObserver implements Observer {
    public final MainActivity activity;

    public TitleResObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        if (num != null) {
            activity.binding.toolbarScreen.titleText.setText(num.intValue());
        }
    }
}

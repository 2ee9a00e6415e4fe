// Stand-in for the meow-bottom-navigation library (not served here): a row with one icon per
// added tab, the selected one on a shaded background, and a count badge per tab.
package com.etebarian.meowbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MeowBottomNavigation extends LinearLayout {
    private static final int SELECTED = Color.rgb(0xC5, 0xCA, 0xE9);

    private final java.util.List<Model> models = new java.util.ArrayList<>();
    private Listener onShowListener;
    private Listener onClickMenuListener;

    public MeowBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void add(Model model) {
        FrameLayout tab = new FrameLayout(getContext());
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(model.icon);
        tab.addView(icon, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView badge = new TextView(getContext());
        badge.setBackgroundColor(Color.rgb(0xD3, 0x2F, 0x2F));
        badge.setTextColor(Color.WHITE);
        badge.setPadding(8, 0, 8, 0);
        badge.setVisibility(GONE);
        tab.addView(badge, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        tab.setOnClickListener(v -> {
            if (onClickMenuListener != null) {
                onClickMenuListener.invoke(model);
            }
            show(model.id, true);
        });
        models.add(model);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    /** Selects the tab with this id and calls the show listener. */
    public void show(int id, boolean animate) {
        // The animate flag is ignored in this stub. In the library, true animates the selection's
        // move to the new tab.
        Model model = find(id);
        if (model != null) {
            select(model);
            if (onShowListener != null) {
                onShowListener.invoke(model);
            }
        }
    }

    /** Shows the text as a badge on the tab with this id; an id with no tab changes nothing. */
    public void setCount(int id, String count) {
        Model model = find(id);
        if (model != null) {
            TextView badge = (TextView) ((FrameLayout) getChildAt(models.indexOf(model))).getChildAt(1);
            badge.setText(count);
            badge.setVisibility(VISIBLE);
        }
    }

    public void setOnShowListener(Listener listener) {
        onShowListener = listener;
    }

    public void setOnClickMenuListener(Listener listener) {
        onClickMenuListener = listener;
    }

    private Model find(int id) {
        for (Model model : models) {
            if (model.id == id) {
                return model;
            }
        }
        return null;
    }

    private void select(Model selected) {
        for (int i = 0; i < models.size(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(models.get(i) == selected);
            tab.setBackgroundColor(tab.isSelected() ? SELECTED : Color.TRANSPARENT);
        }
    }

    public interface Listener {
        void invoke(Model model);
    }

    public static class Model {
        public final int id;
        final int icon;

        public Model(int id, int icon) {
            this.id = id;
            this.icon = icon;
        }
    }
}

/*
 * Button that opens a full-screen popup of choices, with an optional second-level list. A click
 * runs ExpandClickListener, which switches the button to its expanded colors and icons, builds the
 * single DropDownPopup on first use and shows it. The popup copies the spinner's items behind a
 * leading entry with id -1 and the firstItemText label. A first-level click reports the item id
 * with selectedGroup; in single-list mode it also sets the button text and dismisses, while in
 * double-list mode only the id -1 entry dismisses. Second-level entries arrive through
 * setClildLists, and picking one reports its id, sets the text and dismisses.
 */
package com.lanvinex.flyapp.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.app.FlyApp;

import java.util.ArrayList;
import java.util.List;

public class DropBoxSpinner extends Button {
    /**
     * As an inner class it reads the spinner's fields (items, firstItemText, isDoubleList, item
     * gravity and background) directly, mostly when the popup is built or a row is bound.
     */
    public class DropDownPopup extends PopupWindow {
        private LayoutInflater inflater = null;
        private DropBoxAdapter provinceAdapter = null;

        int position = 0;

        // 当前选中的省份列表位置
        private int selectedPosition = 1;
        // 省份列表
        private List<DropBoxBean> provinceItems;

        // 子列表
        private List<DropBoxBean> childItemList;

        private DropBoxAdapter childAdapter;

        ListView provinceList;

        private ListView childList;

        MultiDirectionSlidingDrawer drawer;

        private LinearLayout outsideLayout;

        int popupHeight;

        /**
         * DropBox PopupWindow构造函数
         *
         * @param context 上下文
         */
        public DropDownPopup(Context context) {
            super(context);
            // 导入布局
            inflater = LayoutInflater.from(context);
            // 实例化列表
            provinceItems = new ArrayList<>();
            childItemList = new ArrayList<>();
            // 实例化适配器
            provinceAdapter = new DropBoxAdapter(provinceItems, false);
            // Each adapter holds the very list object created above, so the rows change by
            // clearing and refilling those lists and then calling notifyDataSetChanged.
            childAdapter = new DropBoxAdapter(childItemList, false);
            // 绑定布局 & 绑定数据

            View layout = inflater.inflate(R.layout.drop_box_spinner_fragment, null);
            provinceList = (ListView) layout.findViewById(R.id.listview_shake_fragment_province);
            childList = (ListView) layout.findViewById(R.id.listview_shake_fragment_child);
            drawer = (MultiDirectionSlidingDrawer) layout.findViewById(R.id.drawer);
            outsideLayout = (LinearLayout) layout.findViewById(R.id.outside_layout);

            double itemWidth = ((FlyApp) context.getApplicationContext()).getScreenWidth() * 2.0 / 5.0;
            if (popupWidth == -1) {
                int width = (int) itemWidth;
            } else {
                DropBoxSpinner.this.getWidth();
            }

            // In double-list mode the province list takes half the screen width, for example 540
            // px on a 1080 px screen; otherwise it fills the row.
            int itemCount = ((FlyApp) context.getApplicationContext()).getScreenWidth() / 2;
            LinearLayout.LayoutParams params = null;
            if (isDoubleList) {
                params = new LinearLayout.LayoutParams(itemCount, LinearLayout.LayoutParams.WRAP_CONTENT);
            } else {
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            // popupWindow的高度，为整个屏幕的三分之二
            popupHeight = ((FlyApp) context.getApplicationContext()).getnScreenHeight() * 2 / 3;
            // 设置item的宽度
            provinceList.setLayoutParams(params);
            provinceList.setAdapter(provinceAdapter);
            provinceList.setOnItemClickListener(new ProvinceItemClickListener());
            childList.setAdapter(childAdapter);
            childList.setOnItemClickListener(new ChildItemClickListener());
            // 设置PopupWindow的大小及属性
            this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            // A non-null background together with focusable and outside-touchable lets the
            // PopupWindow dismiss on back presses and on touches outside its content.
            this.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black_tran)));
            this.setFocusable(true);
            this.setOutsideTouchable(true);
            this.setContentView(layout);

            // 刷新省份列表
            refreshProvinceList();

            setOnDismissListener(new DropBoxDismissListener(this, DropBoxSpinner.this));

            outsideLayout.setOnClickListener(new DropBoxClickListener(this, DropBoxSpinner.this));

            drawer.setOnDrawerCloseListener(new DropBoxDrawerListener(this, DropBoxSpinner.this));

             provinceList.getViewTreeObserver().addOnPreDrawListener(
             new DropBoxPreDrawListener(this, DropBoxSpinner.this,
             context));
        }

        /**
         * The -1 id marks this leading entry, and both click paths test for it. Its label is
         * whatever firstItemText is when the list is refreshed.
         */
        private void addDefaultItem() {
            DropBoxBean item = new DropBoxBean();
            item.setItemName(firstItemText);
            item.setId(-1);
            provinceItems.add(item);
        }

        /**
         * Runs only from the constructor, so the list reflects items and firstItemText as they
         * were at the first click, and later setData calls do not reach it. With null items the
         * list holds just the leading entry.
         */
        private void refreshProvinceList() {
            // 先清空再装载数据
            provinceItems.clear();
            // 设置第一项
            addDefaultItem();
            // 加载数据
            if (items != null) {
                provinceItems.addAll(items);
            }
            provinceAdapter.notifyDataSetChanged();
        }

        /**
         * Makes the child list visible again, since choosing the leading entry in double-list mode
         * hides it; null childItems leaves the list empty.
         */
        public void refreshChildList() {
            childList.setVisibility(View.VISIBLE);
            // 先清空再装载数据
            childItemList.clear();
            // 加载数据
            if (childItems != null) {
                childItemList.addAll(childItems);
            }
            childAdapter.notifyDataSetChanged();
        }

        /**
         * Shows the popup below the anchor with no offset, opens the sliding drawer if it is
         * closed and updates the window.
         */
        @Override
        public void showAsDropDown(View anchor) {
            showAsDropDown(anchor, 0, 0);
            if (!drawer.isOpened()) {
                drawer.open();
            }
            update();
            // In double-list mode the remembered row is clicked again so its children are
            // requested anew. Row 0 is skipped because clicking it would dismiss, and an index
            // beyond the list is skipped. selectedPosition starts at 1, so the first showing
            // selects the first real item when one exists.
            if (isDoubleList && selectedPosition != 0 && selectedPosition < provinceItems.size()) {
                provinceList.performItemClick(provinceList, selectedPosition, selectedPosition);
            }
        }

        private final class ItemViewHolder {
            TextView nameView;
            RelativeLayout layoutView;
            TextView extraView;
        }

        class DropBoxAdapter extends BaseAdapter {
            List<DropBoxBean> items;
            boolean clearable = false;

            public DropBoxAdapter(List<DropBoxBean> items, boolean isclearable) {
                this.items = items;
                clearable = isclearable;
            }

            @Override
            public int getCount() {
                // A null list counts as empty.
                if (items != null) {
                    return items.size();
                }
                return 0;
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ItemViewHolder item;
                // Rows are inflated once and their views cached in an ItemViewHolder tag, which
                // recycled rows reuse.
                if (convertView == null) {
                    item = new ItemViewHolder();
                    convertView = inflater.inflate(R.layout.drop_box_spinner_item, null);
                    item.nameView = (TextView) convertView.findViewById(R.id.shake_spinner_item_text);
                    item.layoutView = (RelativeLayout) convertView.findViewById(R.id.shake_spinner_item_rlyt);
                    item.extraView = (TextView) convertView.findViewById(R.id.shake_spinner_item_llyt_view);
                    convertView.setTag(item);
                } else {
                    item = (ItemViewHolder) convertView.getTag();
                }

                item.nameView.setTextColor(context.getResources().getColor(R.color.black));
                String name = items.get(position).getItemName().toString().trim();
                if (name.isEmpty()) {
                    name = "";
                }
                item.nameView.setText(name);

                // Background and gravity come from the spinner's current fields at bind time, so
                // setItemGravity affects rows bound after the call.
                item.layoutView.setBackgroundResource(itemBackgroundRes);

                item.layoutView.setGravity(itemGravity);

                return convertView;
            }
        }

        class ProvinceItemClickListener implements AdapterView.OnItemClickListener {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Moving to another province clears the checked state in the child list.
                if (selectedPosition != position) {
                    childList.clearChoices();
                }
                selectedPosition = position;
                DropBoxBean item = provinceItems.get(position);

                // Fires for every click, with id -1 for the leading entry, and passes
                // selectedGroup back unchanged as the type id.
                itemSelectListener.onItemSelect(DropBoxSpinner.this, item.getId(), selectedGroup);
                if (!isDoubleList) {
                    // The leading entry restores firstItemText; any other item puts its trimmed
                    // name on the button.
                    if (item.getId() != -1) {
                        setText(item.getItemName().toString().trim());
                    } else {
                        setText(firstItemText);
                    }
                    popup.dismiss();
                } else if (item != null && isDoubleList) {
                    // 选中“全部”项时关闭弹窗并隐藏右侧列表
                    if (item.getId() == -1) {
                        // In double-list mode the leading entry ends the choice: the popup closes
                        // and the child list is hidden. Other rows keep the popup open for
                        // setClildLists.
                        popup.dismiss();
                        setText(firstItemText);
                        childList.setVisibility(View.GONE);
                    }
                }
            }

        }

        class ChildItemClickListener implements AdapterView.OnItemClickListener {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DropBoxBean item = childItemList.get(position);
                // Reports only the child id; no group value is passed.
                childItemListener.onClildItemSelect(DropBoxSpinner.this, item.getId());
                // 设置下拉框显示文字为点中的item项的名称
                setText(item.getItemName().toString().trim());
                popup.dismiss();
            }
        }
    }

    private List<DropBoxBean> items;

    private List<DropBoxBean> childItems;

    /**
     * Value supplied through setData and passed back unchanged to OnItemSelectListener.
     */
    private int selectedGroup;// 选中回调中传回的分组值

    private String firstItemText;// 下拉列表第一项内容

    private OnItemSelectListener itemSelectListener; // 父类条目选中监听器

    private OnChildItemSelectListener childItemListener;

    /**
     * Null until the first click creates it.
     */
    public DropDownPopup popup = null;

    private Context context;

    private int itemBackgroundRes = R.drawable.selector_item_bg;// 选项的默认背景

    private int pressedColorRes = R.color.bg_bt_gray_pressed;// 选项的点击背景

    private int textColorRes = R.color.white;// 选项中的字体颜色

    private int popupWidth = 0;// 下拉列表宽度

    private boolean isDoubleList = false;// 是否是双级联动列表

    private int leftDrawableRes = R.drawable.hangye;// 当前的左侧图标

    /**
     * leftDrawableEnRes is the collapsed icon and leftDrawablePressRes the expanded one;
     * setExpandColor copies one of them into leftDrawableRes.
     */
    private int leftDrawableEnRes = R.drawable.hangye;// 未展开时的左侧图标

    private int leftDrawablePressRes = R.drawable.hangye_press;// 展开时的左侧图标

    private int arrowRes = R.drawable.xiala;// 下拉列表的箭头图片

    private int itemGravity = Gravity.CENTER;// 下拉选项中文本对齐方式

    /**
     * 点击处理类
     */
    public class ExpandClickListener implements OnClickListener {
        @Override
        public void onClick(android.view.View v) {
             // The button switches to its expanded look on every click, even when the popup is
             // already showing.
             setExpandColor(true);
            // Created once and reused, so values read in the popup's constructor (items, list
            // width mode, leading label) keep their first-click state.
            if (popup == null) {
                popup = new DropDownPopup(context);
            }
            if (!popup.isShowing()) {
                popup.showAsDropDown(DropBoxSpinner.this);
            }
        }
    }

    public void setDrawableLeftEnPressRes(int drawableRes) {
        leftDrawableEnRes = drawableRes;
    }

    public void setDrawableLeftPressRes(int drawableRes) {
        leftDrawablePressRes = drawableRes;
    }

    public DropBoxSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DropBoxSpinner(Context context) {
        this(context, null);
        init(context);
    }

    public DropBoxSpinner(Context context, List<DropBoxBean> items, int defaultItemBackgroud, int selectedGroup) {
        this(context, null);
        init(context);
        // setData runs after init, so the given items and group are in place before any click.
        setData(items, defaultItemBackgroud, selectedGroup);
    }

    public DropBoxSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        firstItemText = context.getString(R.string.all);
        this.setOnClickListener(new ExpandClickListener());
    }

    /**
     * 下拉列表宽度，单位：像素
     */
    public void setPopWindowWidth(int width) {
        popupWidth = width;
    }

    /**
     * Stores the first-level items and replaces the row background. The button text is also
     * limited to one line with a trailing ellipsis.
     */
    public void setData(List<DropBoxBean> items, int defaultItemBackgroud, int selectedGroup) {
        this.items = items;
        itemBackgroundRes = defaultItemBackgroud;
        this.selectedGroup = selectedGroup;
        // 单行显示
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setmOnClickItemChildListener(OnChildItemSelectListener childItemListener) {
        this.childItemListener = childItemListener;
    }

    public void setOnItemSelectedListener(OnItemSelectListener itemSelectedListener) {
        itemSelectListener = itemSelectedListener;
    }

    public void setClildLists(List<DropBoxBean> items) {
        this.childItems = items;
        // Refreshes the child rows at once through popup, so this can only be called after the
        // first click has created it.
        popup.refreshChildList();
    }

    /**
     * Read when the popup is built (list width) and again on each showing and click, so it should
     * be set before the first click.
     */
    public void setIsDoubleList(boolean isDoubleList) {
        this.isDoubleList = isDoubleList;
    }

    public void setItemGravity(int itemGravity) {
        this.itemGravity = itemGravity;
    }

    /**
     * setText uses the current value directly for the leading entry, but the popup's leading label
     * keeps the value from when the popup was built.
     */
    public void setFirstItem(String firstItemText) {
        this.firstItemText = firstItemText;
    }
    /**
     * true gives the highlighted text color, the pressed arrow and the expanded left icon; false
     * restores the normal ones. Both drawables are then reapplied.
     */
    public void setExpandColor(boolean expand) {
        if (expand) {
            this.setTextColor(getResources().getColor(R.color.holo_blue));
            this.arrowRes = R.drawable.xiala_press;
            leftDrawableRes = leftDrawablePressRes;
        } else {
            this.setTextColor(getResources().getColor(R.color.item_drop_box_text));
            this.arrowRes = R.drawable.xiala;
            leftDrawableRes = leftDrawableEnRes;
        }

        //左边
        Drawable drawableLeft;
        //右边drawable
        Drawable drawableRight;

        // From Lollipop the getDrawable overload that takes a theme is used, with null for no
        // theme; older versions use the one-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            drawableLeft = getResources().getDrawable(leftDrawableRes, null);
            drawableRight = getResources().getDrawable(arrowRes, null);
        } else {
            drawableLeft = getResources().getDrawable(leftDrawableRes);
            drawableRight = getResources().getDrawable(arrowRes);
        }
        // Places both icons at their intrinsic size to the left and right of the text, with none
        // above or below.
        this.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, drawableRight, null);
    }

    /**
     * id is the chosen item's id, or -1 for the leading entry; typeId is the selectedGroup given
     * to setData.
     */
    public interface OnItemSelectListener {
        void onItemSelect(View parent, int id, int typeId);
    }

    public interface OnChildItemSelectListener {
        void onClildItemSelect(View parent, int id);
    }


}

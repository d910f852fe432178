/*
 * Binds each order to a row with its date, status label, goods count and total, a nested goods
 * list, and action buttons chosen by status. setNewData and addData each start a Timer. Once a
 * second, on the UI thread, that timer lowers countDown by 1000 for unpaid orders (status 1, pay
 * status 2) and calls notifyItemChanged. That call re-runs convert and updateCountdown, which
 * refresh the countdown prompt. The view fields are shared scratch references that convert
 * reassigns before setButtons uses them. The context must be an Activity, and the screen should
 * call cancelCountdown when it is destroyed.
 */
package com.example.module_mine.view.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android.lib_common.event.EventBus;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.model.ResultList2;
import com.example.android.lib_common.utils.DateUtils;
import com.example.android.lib_common.utils.ExperienceFormatter;
import com.example.android.lib_common.utils.MoneyUtils;
import com.example.module_mine.R;
import com.example.module_mine.view.activity.OrderDetailActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 我的订单 列表
 */
public class OrderAdapter extends BaseQuickAdapter<ResultList2.Item2, BaseViewHolder> {

  /**
   * Used for the nested list's layout manager, for opening the order detail screen, and, cast to
   * Activity, for runOnUiThread in the timer.
   */
  private Context context;
  /**
   * These point at the views of whichever row convert bound last; setButtons works only because
   * convert assigns them just before calling it.
   */
  private TextView tv_order_prompt, bt_cancel_order, bt_order_enter;
  private LinearLayout ll_bottom;
  private View line;
  /**
   * Holds one Timer per setNewData or addData call, so cancelCountdown can stop all of them.
   */
  private final List<Timer> timers = new ArrayList<>();

  /**
   * The context must be an Activity, because startCountdown casts it in order to post work to the
   * UI thread.
   */
  public OrderAdapter(Context context, int layoutResId) {
    super(layoutResId);
    this.context = context;
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, ResultList2.Item2 item) {

    helper.setText(R.id.tv_order_date, item.getCreateTime());
    helper.setText(R.id.tv_order_status, ExperienceFormatter.getPayStatus(item.getStatus()));
    // For example, 3 goods give "共3件商品" followed by the buy price, with only the "¥" and amount in
    // #FF5651.
    helper.setText(R.id.tv_goods_total_money, Html.fromHtml("共" + item.getGoodsCount() + "件商品" + "&emsp"
        + " 购买价 <font color='#FF5651'>¥" + MoneyUtils.format(item.getOrderAmountTotal()) + "</font>"));
    // Taps on these two buttons go to the adapter's child-click listener, which the screen must
    // set.
    helper.addOnClickListener(R.id.bt_cancel_order).addOnClickListener(R.id.bt_order_enter);

    List<ResultList2.Item2.Word> goods = item.getGoodsList();
    List<ResultList2.Item2.Word> gifts = item.getGiftList();

    // Order is goods, then every goods row's children in goods order, then gifts. For example,
    // goods [A,B] with children [a1] and [b1,b2] plus gifts [L] give [A,B,a1,b1,b2,L].
    List<ResultList2.Item2.Word> rows = new ArrayList<>(goods);
    for (int k = 0; k < goods.size(); k++) {
      rows.addAll(goods.get(k).getChildren());
    }
    rows.addAll(gifts);

    // A new layout manager and goods adapter are created on every bind, so the nested list always
    // shows this order's flattened rows.
    RecyclerView rv_goods = helper.getView(R.id.rv_goods);
    rv_goods.setLayoutManager(new LinearLayoutManager(context));
    OrderGoodsListAdapter mGoodsAdapter = new OrderGoodsListAdapter(R.layout.item_order_goods, rows);
    rv_goods.setAdapter(mGoodsAdapter);
    mGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on any goods row opens the whole order, keyed by item.getOrderId().
        OrderDetailActivity.start(context, item.getOrderId());
      }
    });
    // Reassigned on each bind so that setButtons and updateCountdown act on this row's views.
    tv_order_prompt = helper.getView(R.id.tv_order_prompt);
    bt_cancel_order = helper.getView(R.id.bt_cancel_order);
    bt_order_enter = helper.getView(R.id.bt_order_enter);
    ll_bottom = helper.getView(R.id.ll_bottom);
    line = helper.getView(R.id.line);
    // status picks which buttons show. payStatus matters only for status 1: a value of 2 shows the
    // prompt and 1 hides it. Unlisted statuses keep whatever visibilities the recycled row already
    // had.
    int status = item.getStatus();
    int payStatus = item.getPayStatus();
    switch (status) {
      case 1:
        setButtons(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, "付款");
        if (payStatus == 2) {
          tv_order_prompt.setVisibility(View.VISIBLE);
        } else if (payStatus == 1) {
          tv_order_prompt.setVisibility(View.INVISIBLE);
        }
        break;
      case 2:
      case 3:
      case 5:
      case 6:
      case 7:
      case 9:
      case 10:
        // In these states the prompt is INVISIBLE, so it keeps its space, while the buttons and
        // bottom bar are GONE.
        setButtons(View.GONE, View.GONE, View.INVISIBLE, View.GONE, "");
        break;
      case 4:
      case 8:
        setButtons(View.GONE, View.VISIBLE, View.INVISIBLE, View.VISIBLE, "评价");
        break;

      default:
        break;
    }
    // This runs after the switch, so it has the last word on the prompt: any item with countDown
    // of 1000 or more shows it, and anything lower hides it.
    updateCountdown(tv_order_prompt, item);
  }

  @SuppressLint("SetTextI18n")
  private void updateCountdown(TextView tv_order_prompt, ResultList2.Item2 item) {
    // 支付成功
    if (item.getStatus() == 1 && item.getPayStatus() == 2 && item.getCountDown() == 0) {
      EventBus.getDefault().post(new EventMessage("paySuccess"));
    }

    // 支付剩余倒计时
    if (item.getCountDown() >= 1000) {
      tv_order_prompt.setVisibility(View.VISIBLE);
      tv_order_prompt.setText("*支付倒计时：" + DateUtils.formatDuration(item.getCountDown()));
    } else {
      tv_order_prompt.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void setNewData(@Nullable List<ResultList2.Item2> data) {
    // super runs first, so getData already holds the new items when the timer's first tick, at
    // delay 0, looks up their positions.
    super.setNewData(data);
    startCountdown(data);
  }

  @Override
  public void addData(@NonNull Collection<? extends ResultList2.Item2> newData) {
    super.addData(newData);
    // newData is cast to List for startCountdown, so callers must pass a List here.
    startCountdown((List<ResultList2.Item2>) newData);
  }

  /**
   * The task keeps the same item objects as the adapter data, so setCountDown here changes what
   * convert reads on the next bind.
   */
  private void startCountdown(final List<ResultList2.Item2> items) {
    //创建一个Timer实例
    Timer timer = new Timer();
    //创建一个定时器任务
    TimerTask timerTask = new TimerTask() {
      @Override
      public void run() {
        ((Activity) context).runOnUiThread(new Runnable() {
          @Override
          public void run() {
            // Only status 1, pay status 2 items with time left are counted down. Each item's adapter
            // position is looked up in the adapter's full data list.
            for (int i = 0; i < items.size(); i++) {
              int countingDown = items.get(i).getCountDown();
              int status = items.get(i).getStatus();
              int payStatus = items.get(i).getPayStatus();
              if (countingDown > 0 && status == 1 && payStatus == 2) {
                // Trace for 3000: the first tick gives 2000 and marks valid; the next gives 1000
                // and marks invalid; the next gives 0 and marks valid again; after that countDown
                // is not above 0, so the item is skipped.
                countingDown = countingDown - 1000;
                items.get(i).setCountDown(countingDown);
                if (countingDown <= 1000 && items.get(i).isValid()) {
                  items.get(i).setValid(false);
                  // indexOf finds the item's position in the adapter's whole list, because items
                  // may be only the batch added by addData.
                  notifyItemChanged(getData().indexOf(items.get(i)));
                } else {
                  items.get(i).setValid(true);
                  notifyItemChanged(getData().indexOf(items.get(i)));
                }
              }
            }
          }
        });
      }
    };
    // 每秒执行一次
    timer.schedule(timerTask, 0, 1000);
    timers.add(timer);
  }

  /** Stops every countdown timer; the screen calls this when it is destroyed. */
  public void cancelCountdown() {
    // Cancelling stops all future ticks of each timer; a tick already posted to the UI thread
    // still runs.
    for (Timer timer : timers) {
      timer.cancel();
    }
  }

  @NonNull
  @Override
  public List<ResultList2.Item2> getData() {
    return super.getData();
  }

  /**
   * The four visibilities are of cancel, enter, prompt, and the bottom bar together with its
   * divider line. buttonText is the label of the enter button.
   */
  private void setButtons(int cancelVisibility, int enterVisibility, int promptVisibility, int bottomVisibility, String buttonText) {
    bt_cancel_order.setVisibility(cancelVisibility);
    bt_order_enter.setVisibility(enterVisibility);
    tv_order_prompt.setVisibility(promptVisibility);
    ll_bottom.setVisibility(bottomVisibility);
    line.setVisibility(bottomVisibility);
    // The text is set even when the enter button is hidden; for example, it is "" for the statuses
    // in the GONE group.
    bt_order_enter.setText(buttonText);
  }
}

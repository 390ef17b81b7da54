/*
 * Lets the user pick a car brand from an alphabetical list with a letter index bar at the side. It
 * fetches brand groups from the server, flattens every group's brands into one list and wraps each
 * brand in a Person. It then sorts the list by pinyin and shows it. Dragging on the index bar
 * jumps the list to the first brand under that letter and briefly shows the letter in the middle
 * of the screen. Scrolling the list moves the index bar's highlight to the first visible brand's
 * letter. Tapping a brand returns its name to the caller under the "name" extra.
 */
package move.car.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import move.car.R;
import move.car.api.ApiClient;
import move.car.api.ApiService;
import move.car.api.RetrofitManager;
import move.car.base.BaseActivity;
import move.car.bean.CarBrandBean;
import move.car.bean.Person;
import move.car.databinding.ActivityCarMoudleBinding;
import move.car.ui.main.adapter.MyAdapter;
import move.car.view.WordsNavigation;

import rx.Subscriber;

public class CarMoudleActivity extends BaseActivity<ActivityCarMoudleBinding> implements WordsNavigation.onWordsChangeListener
, AbsListView.OnScrollListener {

private MyAdapter adapter;
private List<String> mListData;

/**
 * Sorted by pinyin, so all brands with the same header letter sit next to each other.
 */
private List<Person> mList;
/**
 * Posts the delayed hiding of the centre letter and removes any pending one.
 */
private Handler handler = new Handler();

public static void actionStart(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CarMoudleActivity.class);
        activity.startActivityForResult(intent, requestCode);
        }

@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        }

@Override
protected void setupTitle() {
        openTitleLeftView(true);
        setTextTitleView("车辆品牌", DEFAULT_TITLE_TEXT_COLOR);
        }

@Override
protected void initViews() {
        mList = new ArrayList <> ();
        mListData = new ArrayList <> ();
        // Both lists must exist before the request, since its reply fills them.
        initData();
        mDataBinding.words.setOnWordsChangeListener(this);
        mDataBinding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
@Override
public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String title = mList.get(position).getName();
        Intent intent = new Intent();
        intent.putExtra("name",title);
        setResult(Activity.RESULT_OK,intent);
        finish();
        }
        });
        }

private void initData() {
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).updateCarMode(),
        new Subscriber<CarBrandBean>() {
@Override
public void onCompleted() {

        }

@Override
public void onError(Throwable e) {
        Toast.makeText(CarMoudleActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }

@Override
public void onNext(CarBrandBean bean) {
        if ("true".equals(bean.getIsSucess()) && bean.getData().size() > 0) {
        // Puts the brands of every group into one flat list before wrapping them.
        for (int i = 0; i < bean.getData().size(); i++) {
        mListData.addAll(bean.getData().get(i).getBrands());
        }

        if (mListData.size() > 0) {
        // 生成ListView中显示的数据Person
        for (int i = 0; i < mListData.size(); i++) {
        mList.add(new Person(mListData.get(i)));
        }
        }

        if (mList.size() > 0) {
        // 对ListView中显示的数据进行排序
        Collections.sort(mList, new Comparator<Person>() {
@Override
public int compare(Person lhs, Person rhs) {
        return lhs.getPinyin().compareTo(rhs.getPinyin());
        }
        });
        // ListView设置Adapter显示
        adapter = new MyAdapter(mContext, mList);
        mDataBinding.listView.setAdapter(adapter);
        // The scroll listener is attached only after the list has items, so onScroll always finds
        // one at firstVisibleItem.
        mDataBinding.listView.setOnScrollListener(CarMoudleActivity.this);
        adapter.notifyDataSetChanged();
        }
        }
        }
        });
        }

@Override
protected int getLayoutId() {
        return R.layout.activity_car_moudle;
        }

@Override
public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

@Override
public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 滚动ListView的界面, 按第一个可见条目的开头字母更新WordsNavigation显示内容
        mDataBinding.words.setTouchIndex(mList.get(firstVisibleItem).getHeaderWord());
        }

@Override
public void wordsChange(String words) {
        // 更新中间显示的字母
        updateWord(words);
        // 滚动ListView更新
        updateListView(words);
        }

private void updateListView(String words) {
        // Because the list is sorted, the first match marks the start of that letter's group; for
        // example, if the first "B" brand is at index 7, the list jumps to 7 and stops searching.
        for (int i = 0; i < mList.size(); i++) {
        String headerWord = mList.get(i).getHeaderWord();
        // 如果在集合中找到第一次出现的位置, 跳入到对应的listView中
        if (words.equals(headerWord)) {
        mDataBinding.listView.setSelection(i);
        break;
        }
        }
        }

private void updateWord(String words) {
// 更新文字显示
        mDataBinding.tv.setText(words);
        mDataBinding.tv.setVisibility(View.VISIBLE);
        // 每次滚动取消消息
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
@Override
public void run() {
        mDataBinding.tv.setVisibility(View.GONE);
        }
        }, 500);
        }
}

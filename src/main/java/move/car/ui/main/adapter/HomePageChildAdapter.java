/*
 * Shows one service item per row, with name and price pairs for small cars, SUVs and MPVs, a
 * description and a picture, and drives the order flow from each row's button. A press passes
 * three checks in order: a stored user id, a vehicle on the user's profile, and no unpaid order on
 * the server. Each failed check opens a dialog that offers login, adding a car or viewing the
 * existing order. Only when all three pass does the confirmation screen open with that row's item;
 * either server call reports failure with a toast and stops.
 */
package move.car.ui.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;

import java.util.List;

import move.car.R;
import move.car.api.ApiClient;
import move.car.api.ApiService;
import move.car.api.RetrofitManager;
import move.car.base.BindingViewHolder;
import move.car.bean.IsHaveOrderBean;
import move.car.bean.ItemListBean;
import move.car.bean.PersonDataBean;
import move.car.databinding.ItemLayoutHomePageChildBinding;
import move.car.ui.PersonalCenter.LoginActivity;
import move.car.ui.activity.OrderDetailsActivity;
import move.car.ui.main.activity.AddCarActivity;
import move.car.ui.main.activity.ConfirmOrderActivity;
import move.car.util.ToastUtils;
import move.car.utils.DialogUtils;
import move.car.utils.UserUtils;

import rx.Subscriber;

public class HomePageChildAdapter extends RecyclerView.Adapter<BindingViewHolder<ItemLayoutHomePageChildBinding>> {
    private List<ItemListBean.DataBean.FeaturesBean> mList;
    /**
     * Used for every dialog, toast, user-id lookup and screen launch in the order flow; the
     * holder's own context is used only for image loading.
     */
    private Activity mContext;

    public HomePageChildAdapter(List<ItemListBean.DataBean.FeaturesBean> mList, Activity mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public BindingViewHolder<ItemLayoutHomePageChildBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_home_page_child, parent, false);
        return new BindingViewHolder<>(ItemLayoutHomePageChildBinding.bind(itemView));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ItemLayoutHomePageChildBinding> holder, int position) {
        ItemListBean.DataBean.FeaturesBean featuresBean = mList.get(position);
        holder.getBinding().carName.setText(featuresBean.getSmallCarName());
        holder.getBinding().car.setText(featuresBean.getSmallCarPrice());
        holder.getBinding().suvName.setText(featuresBean.getSuvCarName());
        holder.getBinding().suv.setText(featuresBean.getSuvPrice());
        holder.getBinding().mpvName.setText(featuresBean.getMpvCarName());
        holder.getBinding().mpv.setText(featuresBean.getMpvPrice());
        holder.getBinding().content.setText(featuresBean.getDescription());
        holder.getBinding().titile.setText(featuresBean.getItemName());
        // The image path is appended to a fixed server base, and a failed load shows the home
        // placeholder image.
        Glide.with(holder.mContext).load("https://api.carservice.example/" + featuresBean.getImagePath())
                .error(R.mipmap.home_occupy)
                .into(holder.getBinding().topPicture);

        // A new listener is set on every bind and replaces the one from the view's previous row,
        // so a recycled button acts on the item now shown.
        holder.getBinding().submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty stored user id counts as logged out, because TextUtils.isEmpty
                // covers both.
                if (TextUtils.isEmpty(UserUtils.getUserId(mContext))) {
                    // One listener only closes the dialog; the other closes it and opens the login
                    // screen. The chosen item is not kept, so after login the button must be
                    // pressed again.
                    DialogUtils.alertDialog(mContext, "提示", "您还没有登录，是否前往登录?",
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            },
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                }
                            });
                } else {
                    // Logged in: start the server checks, carrying this row's item through both
                    // requests to the confirmation screen.
                    getUser(featuresBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Fetches the user's profile to check for a vehicle before any order step. A failed request
     * ends the chain with a toast.
     */
    private void getUser(final ItemListBean.DataBean.FeaturesBean featuresBean) {
        // Requests the profile for the stored user id through the shared Retrofit and Rx helper;
        // the result arrives in the subscriber below.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                        .updatePersonData(UserUtils.getUserId(mContext)),
                new Subscriber<PersonDataBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(mContext, "网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onNext(PersonDataBean personDataBean) {
                        // A null vehicle means no car is on the profile, so the flow stops at the
                        // offer to add one.
                        if (personDataBean.getData().getVehicle() == null) {
                            DialogUtils.alertDialog(mContext, "温馨提示", "您还没有添加车辆，是否前往添加?",
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                        }
                                    }, new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                            // Opens the add-car screen with an empty id, mode "1",
                                            // no existing car and request code 0. MyCarListAdapter
                                            // passes mode "2" with a car to edit.
                                            AddCarActivity.actionStart(mContext, "", "1", null, 0);
                                        }
                                    });
                        } else {
                            // A vehicle is present, so the second check looks for an unpaid order.
                            confirmIfNoUnpaidOrder(featuresBean);
                        }
                    }
                });
    }

    /**
     * Asks the server whether this user already has an unpaid order before a new one is confirmed.
     * Errors end the chain with a toast.
     */
    private void confirmIfNoUnpaidOrder(final ItemListBean.DataBean.FeaturesBean featuresBean) {
        // The second server call, made only after the profile shows a vehicle.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                        .checkIsHaveOrder(UserUtils.getUserId(mContext)),
                new Subscriber<IsHaveOrderBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(mContext, "网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onNext(final IsHaveOrderBean result) {
                        // The success flag is compared as the string "true". Any other value,
                        // including null, counts as no unpaid order and goes straight to
                        // confirmation.
                        if ("true".equals(result.getIsSucess())) {
                            DialogUtils.alertDialog(mContext, "温馨提示", "您当前存在未支付的订单，是否前往查看？",
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                        }
                                    }, new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                            // Opens the pending order using the id returned with
                                            // the check, with request code 0.
                                            OrderDetailsActivity.actionStart(mContext, result.getData().getId(), 0);
                                        }
                                    });
                        } else {
                            // No unpaid order: this row's item is handed to the confirmation
                            // screen.
                            ConfirmOrderActivity.actionStart(mContext,featuresBean);
                        }
                    }
                });
    }
}

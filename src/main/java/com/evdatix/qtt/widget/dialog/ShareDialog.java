/*
 * Shows a full-screen share panel that lists target apps in a grid and hands the chosen one to
 * ShareSDK's OnekeyShare. The caller creates it, optionally sets title, content, web URL, image
 * path and share type, then calls show(), which dims the activity window. The share fields are
 * read only when an entry is tapped, so setters take effect up to that moment. A tap checks that
 * the target client is installed, then starts the share or shows a toast, and closes the panel;
 * the dismiss listener restores the window's opacity.
 */
package com.evdatix.qtt.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.MobSDK;
import com.evdatix.qtt.R;
import com.evdatix.qtt.ui.adapter.common.CommonBaseAdapter;
import com.evdatix.qtt.ui.adapter.common.CommonViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Describe: 分享弹框
 */
public class ShareDialog extends PopupWindow {

    private Activity mActivity;
    public TextView tvTitle;
    private GridView gvList;
    String shareTitle;
    private String shareContent;
    private String shareWebpageUrl;
    private String sharePath;
    /**
     * Selects the branch in showShare: 1 sends title, text, link and icon as a web page share, and
     * any other value sends only the local image at sharePath.
     */
    private int shareType = 1; // 1-网页 其他-图片

    public ShareDialog(Activity mActivity) {
        this.mActivity = mActivity;
        // 设置View
        View view = LayoutInflater.from(mActivity).inflate(R.layout.l_share_dialog, null);
        this.setContentView(view);

        // 设置宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full height, together with NO_GRAVITY at offset 0,0 in show(), makes the panel cover the
        // whole window.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置动画
        this.setAnimationStyle(R.style.bottom_to_top);

        // 点击外面关闭弹框
        this.setFocusable(true);
        // 弹框消失时恢复背景透明度
        this.setOnDismissListener(() -> backgroundAlpha(1));
        this.setBackgroundDrawable(new BitmapDrawable());

        // 初始化控件
        gvList = (GridView) view.findViewById(R.id.gv_share_list);
        tvTitle = (TextView) view.findViewById(R.id.tv_share_title);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_share_cancel);
        tvCancel.setOnClickListener(v -> dismiss());

        // 设置分享标题内容
        shareTitle = "推荐下载《" + mActivity.getString(R.string.app_qtt_name) + "》";
        shareContent = "提升企业在行政管理、公文管理、人事管理、考勤管理、项目管理等方面的执行效率。";

        // 提交隐私协议授权结果
        MobSDK.submitPolicyGrantResult(true, null);

        // 初始化数据
        initData();
    }

    /**
     * 初始化数据方法
     */
    private void initData() {
        // 设置数据
        List<ShardMenu> listData = new ArrayList<>();
        ShardMenu wxFriends = new ShardMenu(R.drawable.ic_share_wx, "微信");
        ShardMenu pyq = new ShardMenu(R.drawable.ic_share_pyq, "朋友圈");
        ShardMenu qq = new ShardMenu(R.drawable.ic_share_qq, "QQ");

        // The grid shows entries in list order, and the tap handler matches them by display name,
        // so each name here must equal a case label below.
        listData.add(wxFriends);
        listData.add(pyq);
        MyAdapter adapter = new MyAdapter(mActivity, listData);
        gvList.setAdapter(adapter);

        gvList.setOnItemClickListener((parent, view, position, id) -> {
            ShardMenu shardMenu = (ShardMenu) parent.getItemAtPosition(position);
            // Both platforms are looked up on every tap. The moments entry checks the WeChat
            // client and then shares to WechatMoments.
            Platform pWX = ShareSDK.getPlatform(Wechat.NAME);
            Platform pQQ = ShareSDK.getPlatform(QQ.NAME);
            switch (shardMenu.getName()) {
                case "微信":
                    // isClientValid reports through a callback, and the share or the toast starts
                    // from inside it.
                    pWX.isClientValid(isValid -> {
                        if (isValid) // 判断用户是否有安装微信
                            showShare(Wechat.NAME);
                        else
                            Toast.makeText(mActivity, "您还没有安装微信", Toast.LENGTH_SHORT).show();
                    });
                    break;
                case "朋友圈":
                    pWX.isClientValid(isValid -> {
                        if (isValid) // 判断用户是否有安装微信
                            showShare(WechatMoments.NAME);
                        else
                            Toast.makeText(mActivity, "您还没有安装微信", Toast.LENGTH_SHORT).show();
                    });
                    break;
                case "QQ":
                    pQQ.isClientValid(isValid -> {
                        if (isValid) // 判断用户是否有安装QQ
                            showShare(QQ.NAME);
                        else
                            Toast.makeText(mActivity, "您还没有安装QQ", Toast.LENGTH_SHORT).show();
                    });
                    break;
            }
            // Runs right after the switch for any tapped entry, without waiting for the share; the
            // dismissal also triggers the alpha reset.
            dismiss();
        });
    }

    /**
     * 设置背景透明度
     *
     * @param bgAlpha
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;//0.0-1.0
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * 显示Dialog
     */
    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        // Dims the window after the popup is placed; the dismiss listener undoes it.
        backgroundAlpha(0.5f);
    }

    /**
     * 设置分享类型
     *
     * @param shareType 1-网页 其他-图片
     */
    public void setShareType(int shareType) {
        // There is no range check: only 1 picks the web page branch, so 0, 2 or -1 all share an
        // image.
        this.shareType = shareType;
    }

    /**
     * 设置分享标题
     *
     * @param shareTitle
     */
    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    /**
     * 设置分享内容
     *
     * @param shareContent
     */
    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    /**
     * 设置分享网页地址
     *
     * @param shareWebpageUrl
     */
    public void setShareWebpageUrl(String shareWebpageUrl) {
        // Until this is set the field is null, and web page mode then passes null as both the
        // title link and the share URL.
        this.shareWebpageUrl = shareWebpageUrl;
    }

    /**
     * 设置分享图片路径
     *
     * @param sharePath
     */
    public void setSharePath(String sharePath) {
        // Used only when shareType is not 1.
        this.sharePath = sharePath;
    }

    /**
     * 显示分享
     * 调起分享SDK显示与分享按钮相对应的分享列表框
     */
    private void showShare(String platform) {
        // A new OnekeyShare is built for each tap, so each share uses the field values current at
        // that moment. With a null platform, no target platform is set on it.
        OnekeyShare oks = new OnekeyShare();
        // 分享完成后是否消失Toast提示
        oks.setDisappearShareToast(true);
        // 分享到哪个平台
        if (null != platform) {
            oks.setPlatform(platform);
        }

        if (1 == shareType) {
            // 是网页分享
            // title标题：微信、QQ和QQ空间等平台，使用此标题
            oks.setTitle(shareTitle);
            // titleUrl 是标题的网络链接，仅在人人网和QQ空间使用
            oks.setTitleUrl(shareWebpageUrl);
            // text 是分享文本，所有平台都需要这个字段
            oks.setText(shareContent);
            // 设置在微信环境中，分享微信朋友时的图标，否则无法显示。微信朋友圈使用url里的图片，微信朋友仍然使用imageUrl
            oks.setImageUrl("https://share.example/resources/img/logo.png");
            if (WechatMoments.NAME.equals(platform)) {
                oks.setImageData(BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher));
            } else {
                oks.setImageData(BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher));
            }
            // url仅在微信（包括好友和朋友圈）、微信收藏、QQ和QQ空间使用，否则可以不提供
            oks.setUrl(shareWebpageUrl);
        } else {
            // 是图片分享
            oks.setImagePath(sharePath);
        }
        // The listener only logs completion, failure or cancellation; nothing is reported back to
        // the caller of this dialog.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.i("ldd", "=====分享成功 onComplete======");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.i("ldd", "=====分享失败 onError======");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.i("ldd", "=====分享取消 onCancel======");
            }
        });
        // 启动分享GUI
        oks.show(MobSDK.getContext());
    }

    /**
     * 自定义适配器
     */
    public class MyAdapter extends CommonBaseAdapter {

        /**
         * listInfo is expected to hold ShardMenu items, which convert casts to that type.
         */
        public MyAdapter(Context context, List listInfo) {
            super(context, listInfo, R.layout.item_share);
        }

        @Override
        public void convert(CommonViewHolder holder, int position, Object item) {
            // Both views come from the holder for the item_share layout and are bound to the icon
            // resource and the label.
            ImageView ivIcon = (ImageView) holder.getView(R.id.iv_item_share_icon);
            TextView tvName = (TextView) holder.getView(R.id.tv_item_share_name);

            // Each item must be a ShardMenu; any other type in the list throws ClassCastException
            // here.
            ShardMenu shardMenu = (ShardMenu) item;
            ivIcon.setImageResource(shardMenu.getIconId());
            tvName.setText(shardMenu.getName());
        }
    }

    // 分享菜单
    private class ShardMenu {

        private int iconId;
        private String name;

        public ShardMenu(int iconId, String name) {
            this.iconId = iconId;
            this.name = name;
        }

        public int getIconId() {
            return iconId;
        }

        public void setIconId(int iconId) {
            this.iconId = iconId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

}

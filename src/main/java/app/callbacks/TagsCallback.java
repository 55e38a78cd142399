package app.callbacks;

import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.List;

import app.callback.ProgressView;
import app.callback.StatusView;
import app.callback.TagsInfoView;

/**
 * 标签回调接口
 * 提供标签添加和更新后的交互方法
 */
public interface TagsCallback extends ProgressView, StatusView, TagsInfoView {
    /**
     * 当标签成功添加时调用
     *
     * @param tagsInfo 添加的标签信息
     */
    void onTagsAdded(TagsInfo tagsInfo);

    /**
     * 当标签成功更新时调用
     *
     * @param tagsInfo 更新后的标签信息
     */
    void onTagsUpdated(TagsInfo tagsInfo);

    /**
     * 当标签操作中发生错误时调用
     *
     * @param e 发生的异常
     */
    void onTagError(DexException e);

    default void onVoucherStateChanged(TagState state, List<Voucher> vouchers) {
    }

    // the presenter reports a first page as TagsInfoView.onTagsInfo, a further page as onTagsInfo2
    @Override
    default void onTagsInfo(TagsInfo info) {
        onTagsAdded(info);
    }

    @Override
    default void onTagsInfo2(TagsInfo info) {
        onTagsUpdated(info);
    }

    @Override
    default void onTagsInfoError2(DexException exception) {
        onTagError(exception);
    }
}

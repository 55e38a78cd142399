package app.callbacks;

import com.pelnomex.QPP.beans.ExpirationResult;
import com.pelnomex.QPP.beans.chat.ChatRoomChangedResult;
import com.pelnomex.QPP.beans.nfts.NftChangedResult;
import com.pelnomex.QPP.database.bean.ReadBadge;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.HashMap;
import java.util.List;

/**
 * 数据变化监听接口
 * 接收并处理各类数据变化事件的集中式监听器
 * 提供默认方法实现，允许按需重写任意事件
 */
public interface DataChangeListener
{
    /**
     * 聊天室数据变化时调用
     *
     * @param result 聊天室变化结果
     */
    default void onChatRoomChanged(ChatRoomChangedResult result)
    {
    }
    
    /**
     * 用户数据变化时调用
     *
     * @param user 发生变化的用户
     */
    default void onUserChanged(User user)
    {
    }
    
    /**
     * 单个产品更新通知时调用
     *
     * @param product 更新后的产品
     */
    default void onProductUpdated(Product product)
    {
    }
    
    /**
     * 发生请求错误时调用
     *
     * @param e 发生的请求错误
     */
    default void onRequestError(DexException e)
    {
    }
    
    /**
     * 藏品（NFT）信息变化时调用
     *
     * @param result 藏品变化结果
     */
    default void onNftChanged(NftChangedResult result)
    {
    }
    
    /**
     * 产品列表加载完成时调用
     *
     * @param products 加载完成的产品列表
     */
    default void onProductsLoaded(List<Product> products)
    {
    }
    
    /**
     * 产品列表更新时调用
     *
     * @param products 更新后的产品列表
     */
    default void onProductListUpdated(List<Product> products)
    {
    }
    
    /**
     * 产品 ID 映射表加载完成时调用
     *
     * @param productMap ID 到产品的映射表
     */
    default void onProductMapLoaded(HashMap<Long, Product> productMap)
    {
    }
    
    /**
     * 状态变化时调用
     *
     * @param isFiltered 新的状态
     */
    default void onStatusChanged(boolean isFiltered)
    {
    }
    
    /**
     * 产品交换信息加载完成时调用
     *
     * @param barterInfoMap 产品 ID 到交换信息的映射表
     */
    default void onBarterInfoLoaded(HashMap<Long, BarterInfo> barterInfoMap)
    {
    }
    
    /**
     * 产品到期时间变化时调用
     *
     * @param result 到期结果
     */
    default void onExpirationChanged(ExpirationResult result)
    {
    }
    
    /**
     * 产品被移除时调用
     *
     * @param product 被移除的产品
     */
    default void onProductRemoved(Product product)
    {
    }
    
    /**
     * 交易更新时调用
     *
     * @param trade 更新的交易
     */
    default void onTradeUpdated(Trade trade)
    {
    }
    
    /**
     * 交易变化时调用
     *
     * @param trade 变更的交易
     */
    default void onTradeChanged(Trade trade)
    {
    }
    
    /**
     * 已读标记变化时调用
     *
     * @param readBadge 已读标记
     */
    default void onBadgeRead(ReadBadge readBadge)
    {
    }
}

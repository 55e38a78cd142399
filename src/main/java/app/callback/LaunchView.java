/*
 * Launch callbacks whose default bodies are all empty, so an implementer overrides only the events
 * it handles and the others do nothing. Launch info and barter info arrive as data. The
 * network-error, error, timeout and failure calls each receive a SocketException, while empty and
 * retry receive nothing.
 */
package app.callback;

import com.pelnomex.QPP.beans.launch.LaunchInfo;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.exceptions.SocketException;

import app.callbacks.BaseCallback;

public interface LaunchView extends BaseCallback
{
    default void onLaunchEmpty()
    {

    }

    default void onLaunchRetry()
    {

    }

    default void showLaunchInfo(LaunchInfo launchInfo)
    {

    }

    default void showLaunchNetworkError(SocketException socketException)
    {

    }

    default void showLaunchError(SocketException socketException)
    {

    }

    default void showLaunchTimeout(SocketException socketException)
    {

    }

    default void showLaunchFailure(SocketException socketException)
    {

    }

    default void showBarterInfo(BarterInfo barterInfo)
    {

    }
}

package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;

import app.result.ActivityRequestResult;

/**
 * Base of the app's fragments. The page shares its activity's presenter unless one was handed to
 * it, inflates getLayoutId(), puts the status layout in place and then calls initViews and
 * setupViews. While resumed it is the presenter's view.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseCallback {

    public P presenter;

    public View rootView;

    /** An empty-state layout inflated into the container with the given id. */
    public static final class StatusLayout {
        public final int containerId;
        public final int emptyLayoutId;

        public StatusLayout(int containerId, int emptyLayoutId) {
            this.containerId = containerId;
            this.emptyLayoutId = emptyLayoutId;
        }
    }

    public abstract int getLayoutId();

    public StatusLayout getStatusLayout() {
        return null;
    }

    public void initViews() {
    }

    public void setupViews() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (presenter == null && context instanceof ConnectConsoleActivity) {
            presenter = (P) ((ConnectConsoleActivity<?>) context).presenter;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        StatusLayout status = getStatusLayout();
        if (status != null && status.emptyLayoutId != 0 && status.emptyLayoutId != View.NO_ID) {
            ViewGroup statusContainer = rootView.findViewById(status.containerId);
            if (statusContainer != null) {
                inflater.inflate(status.emptyLayoutId, statusContainer, true);
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.attachView(this);
        }
        onResumeRefresh();
    }

    /** Called on every resume, after the page became the presenter's view. */
    public void onResumeRefresh() {
    }

    public boolean shouldAutoLoad() {
        return false;
    }

    public String getPageName() {
        return "";
    }

    /** The pager resumes only the page it shows. */
    public boolean isPageVisible() {
        return isResumed();
    }

    @SuppressWarnings("unchecked")
    public final <T extends View> T findView(int id) {
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    public final Intent getHostIntent() {
        FragmentActivity activity = getActivity();
        return activity == null ? null : activity.getIntent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityRequestResult result = new ActivityRequestResult();
        result.requestCode = requestCode;
        result.resultCode = resultCode;
        result.data = data;
        onActivityResult(result);
    }

    /** A result for this page, handed on by whoever started the activity for it. */
    public void onActivityResult(ActivityRequestResult result) {
    }

    /** Called when the pager shows this page. */
    public void onPageShown() {
    }

    /** Called when the tab that shows this page is selected again. */
    public void onTabReselected() {
    }

    public void showErrorView() {
    }

    public void hideErrorView() {
    }

    public void hideEmptyView() {
    }

    public void scrollToTop() {
    }

    /** The top bar's left button; pages that keep state of their own reset it here. */
    public void onTopLeftButtonPressed(View view) {
    }

    public void onTopRightButtonPressed(View view) {
    }

    /** Returns true when the page handled the back key itself. */
    public boolean handleBackPressed() {
        return false;
    }
}

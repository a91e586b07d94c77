/*
 * Manages the activity's content views in two ways. The query_ methods leave the views alone; they
 * package a View or layout resource id into a message and send it through the main manager's
 * message manager. setRoot_view, add_view and the remove methods change the activity's content
 * immediately. setRoot_view detaches any previous root, sets the new view as content and records
 * the view's parent as global_frame_layout. Drawing is delegated to an optional render strategy
 * that draw_ui calls.
 */
package com.sf.manager.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sf.manager.IAbstractManager;
import com.sf.manager.msg.IMessageManager;
import com.sf.manager.msg.sys.MessageData_SysAddView;
import com.sf.manager.msg.sys.MessageData_SysSetRootView;
import com.sf.utils.ui.render.IRender_Strategy;

public class UIManager implements IUIManager {
    protected IAbstractManager main_manager;

    protected FrameLayout global_frame_layout;
    protected View root_view;
    protected IRender_Strategy render_strategy;

    public UIManager(IAbstractManager main_manager) {
        this.main_manager = main_manager;
        this.root_view = null;
    }

    @Override
    public void query_set_root_layout(int res_id) {
        MessageData_SysSetRootView md = new MessageData_SysSetRootView();
        // The int is autoboxed into the Object field, so the receiver must tell a resource id from
        // a View by its type.
        md.view = res_id;
        main_manager.getMessageManager().send_message(IMessageManager.SYS_MSG_TYPE_SET_ROOT_VIEW,md);
    }

    @Override
    public void query_set_root_layout(View view) {
        // A null view sends no message, while the resource-id overload always sends.
        if (view != null) {
            MessageData_SysSetRootView md = new MessageData_SysSetRootView();
            md.view = view;
            main_manager.getMessageManager().send_message(IMessageManager.SYS_MSG_TYPE_SET_ROOT_VIEW, md);
        }
    }


    @Override
    public void query_add_layout(View view, ViewGroup.LayoutParams layout_params) {
        // A null view sends no message; null layout_params are passed along as they are.
        if (view != null) {
            MessageData_SysAddView md = new MessageData_SysAddView();
            md.view = view;
            md.layoutParams = layout_params;
            main_manager.getMessageManager().send_message(IMessageManager.SYS_MSG_TYPE_ADD_VIEW, md);
        }
    }

    @Override
    public void query_add_layout(int res_Id, ViewGroup.LayoutParams layout_params) {
        MessageData_SysAddView md = new MessageData_SysAddView();
        md.view = res_Id;
        md.layoutParams = layout_params;
        main_manager.getMessageManager().send_message(IMessageManager.SYS_MSG_TYPE_ADD_VIEW, md);
    }

    @Override
    public FrameLayout getGlobal_frame_layout() {
        return global_frame_layout;
    }


    @Override
    public View getRoot_view() {
        return root_view;
    }

    @Override
    public void setRoot_view(View view) {
        if (view != null) {
            // The old root is first detached from whatever parent holds it. The new view then
            // becomes the activity's content, and the cast requires its container to be a
            // FrameLayout.
            remove_root_view();
            main_manager.getMain_activity().setContentView(view);
            global_frame_layout = (FrameLayout)view.getParent();
            root_view = view;
        }
    }

    @Override
    public void setRoot_view(int layout_id) {
        // Inflating with a null parent means the layout's root layout_ attributes are not applied.
        View view = main_manager.getMain_activity().getLayoutInflater().inflate(layout_id, null);
        setRoot_view(view);
    }

    @Override
    public void show_root_view() {
        if (root_view != null) {
            root_view.setVisibility(View.VISIBLE);
            // Re-attaches the root only if remove_root_view or remove_view detached it; otherwise
            // making it visible is enough.
            if (root_view.getParent() == null) {
                main_manager.getMain_activity().setContentView(root_view);
            }
        }
    }

    @Override
    public void remove_root_view() {
        if (root_view != null) {
            // The root_view field is kept after removal, so show_root_view can bring the view
            // back.
            remove_view(root_view);
        }
    }

    @Override
    public void remove_view(View view) {
        if (view != null) {
            // The cast assumes the parent, when present, is a ViewGroup.
            ViewGroup vg = (ViewGroup) view.getParent();
            // a view that was already detached has no parent to remove it from
            if (vg != null) {
                vg.removeView(view);
            }
        }
    }

    @Override
    public View getLayout(int layout_id) {
        return main_manager.getMain_activity().getLayoutInflater().inflate(layout_id, null);
    }

    @Override
    public void add_view(View view, android.view.ViewGroup.LayoutParams layout_params) {
        // addContentView adds the view beside the current content rather than replacing it.
        main_manager.getMain_activity().addContentView(view, layout_params);
    }

    @Override
    public void destroy() {

    }

    @Override
    public IRender_Strategy getRender_strategy() {
        return render_strategy;
    }

    @Override
    public void setRender_strategy(IRender_Strategy render_strategy) {
        this.render_strategy = render_strategy;
    }

    @Override
    public void draw_ui() {
        // With no strategy set, draw_ui does nothing.
        if (render_strategy != null) {
            render_strategy.render();
        }
    }
}

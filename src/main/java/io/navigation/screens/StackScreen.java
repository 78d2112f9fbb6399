/*
 * Keeps a stack of Tab screens shown under a toolbar: only the top screen's view sits in the
 * container, and the toolbar title, menu and back icon follow it. push and pop swap the top screen
 * through a Transition. They call onHidden and onVisible up front and onStopped and onActivated
 * when the transition finishes, with touch blocked on this screen's layout in between. Visibility,
 * activation and stop calls go to the top screen only, while onDestroy reaches every stacked
 * screen. Back presses go to the top screen first, then pop, or finish this screen at the root.
 */
package io.navigation.screens;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import io.navigation.util.Initializer;
import io.transition.SlideTransition;
import io.transition.Transition;
import io.transition.TransitionContextImpl;

import java.util.Stack;

public class StackScreen extends Tab {
    private int layoutId;
    private RelativeLayout container;
    private Toolbar toolbar;
    private TransitionFactory transitionFactory;
    private int navigationIconRes;
    /**
     * The bottom entry is the root screen given to the constructor; peek() is the visible screen.
     */
    private Stack<Tab> stack = new Stack<>();

    public StackScreen(AppCompatActivity activity, Tab rootScreen, int layoutId, int navigationIconRes) {
        super(activity);
        Initializer.initialize();

        this.layoutId = layoutId;
        this.navigationIconRes = navigationIconRes;
        // The first screen goes on the stack and is told this stack is its parent. Each pushed
        // screen is told the same once its push transition finishes.
        stack.push(rootScreen);
        rootScreen.setParent(this);
    }

    private Transition createTransition(final Direction direction, final Tab from, final Tab to) {
        // Without a factory, a 300 ms slide is used, its direction flag true for a push and false
        // for a pop.
        return transitionFactory == null ? new SlideTransition(300, direction == Direction.PUSH) : transitionFactory.createTransition(this, direction, from, to);
    }

    private Tab topScreen() {
        return stack.isEmpty() ? null : stack.peek();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, LockableLayout parent) {
        Initializer.initialize();

        RelativeLayout layout = new RelativeLayout(getActivity());
        toolbar = (Toolbar) inflater.inflate(layoutId, parent, false);
        // The toolbar takes layoutId as its view id so the container's BELOW rule can refer to it.
        toolbar.setId(layoutId);
        layout.addView(toolbar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        container = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Keeps the container under the toolbar.
        containerParams.addRule(RelativeLayout.BELOW, layoutId);
        layout.addView(container, containerParams);

        return layout;
    }

    @Override
    public String getTitle() {
        return topScreen().getTitle();
    }

    @Override
    public void setParent(final Tab parent) {
        super.setParent(parent);
    }

    public void push(final Tab screen, final boolean animated) {
        final Tab from = topScreen();

        // The new screen is pushed before the visibility calls, so topScreen() already returns it.
        stack.push(screen);

        from.onHidden(animated);
        topScreen().onVisible(animated);

        final Transition transition = createTransition(Direction.PUSH, from, topScreen());
        TransitionContextImpl.FinishListener finishListener = new TransitionContextImpl.FinishListener() {
            @Override
            public void onFinished(TransitionContextImpl context) {
                // Re-enables the touch blocked before the transition started, then removes the old
                // view, since only the top screen stays in the container.
                getLayout().allowTouch();

                transition.setFinished(context.isFinished());
                container.removeView(from.getLayout());
                from.onStopped(animated);

                screen.setParent(StackScreen.this);

                updateToolbar();

                screen.onActivated(animated);
            }
        };

        TransitionContextImpl transitionContext = new TransitionContextImpl(container,
                from,
                topScreen(),
                from.getLayout(),
                topScreen().getLayout(),
                animated,
                true,
                finishListener);

        // Touch stays blocked until the finish listener runs; back presses in the meantime are
        // swallowed by onBackPressed.
        getLayout().blockTouch();
        transition.performTransition(transitionContext);
    }

    @Override
    public void onActivated(boolean animated) {
        super.onActivated(animated);

        topScreen().onActivated(animated);
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        Initializer.initialize();

        container.addView(topScreen().getLayout(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        updateToolbar();

        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onVisible(boolean animated) {
        super.onVisible(animated);

        topScreen().onVisible(animated);
    }

    @Override
    protected void onDetach() {
        Initializer.initialize();

        super.onDetach();
    }

    @Override
    public void onHidden(boolean animated) {
        super.onHidden(animated);

        topScreen().onHidden(animated);
    }

    @Override
    public void onDestroy() {
        for (Tab screen : stack) {
            screen.onDestroy();
        }

        super.onDestroy();
    }

    @Override
    public void onStopped(boolean animated) {
        super.onStopped(animated);

        topScreen().onStopped(animated);
    }

    public Toolbar getToolbar() {
        // toolbar is only assigned in onCreateView; getLayout() is called first, for its effect,
        // before the field is read.
        getLayout();
        return toolbar;
    }

    public boolean pop(final boolean animated) {
        // The root screen is never popped; false tells the caller nothing happened.
        if (stack.size() <= 1) return false;

        final Tab from = topScreen();
        from.setNext(null);
        from.onHidden(animated);

        // Removed before the visibility call, so topScreen() is now the screen underneath.
        stack.remove(from);

        topScreen().onVisible(animated);

        final Transition transition = createTransition(Direction.POP, from, topScreen());
        TransitionContextImpl.FinishListener finishListener = new TransitionContextImpl.FinishListener() {
            @Override
            public void onFinished(TransitionContextImpl context) {
                getLayout().allowTouch();

                transition.setFinished(context.isFinished());
                container.removeView(from.getLayout());
                from.onStopped(animated);

                // Unlike push, the popped screen also has its views detached and its resources
                // released, as it leaves the stack for good.
                from.detachViews();
                from.releaseResources();

                updateToolbar();
                topScreen().onActivated(animated);
            }
        };

        TransitionContextImpl transitionContext = new TransitionContextImpl(container,
                from,
                topScreen(),
                from.getLayout(),
                topScreen().getLayout(),
                animated,
                true,
                finishListener);

        getLayout().blockTouch();
        transition.performTransition(transitionContext);

        return true;
    }

    public void updateToolbar() {
        getToolbar().setTitle(getTitle());
        getToolbar().getMenu().clear();
        topScreen().populateMenu(getToolbar().getMenu());
        // At the root the navigation icon is removed; deeper down it is set only when a resource
        // was given, so a value of 0 leaves the current icon in place.
        if (stack.size() <= 1) {
            getToolbar().setNavigationIcon(null);
        } else {
            if (navigationIconRes != 0) {
                getToolbar().setNavigationIcon(navigationIconRes);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // While a transition holds touch blocked, back is reported as handled and otherwise
        // ignored.
        if (!getLayout().isTouchEnabled()) return true;
        // A screen set as next takes the press ahead of the stack.
        if (getNext() != null) return getNext().onBackPressed();
        boolean handled = true;
        if (!topScreen().onBackPressed()) {
            // If the top screen leaves back unhandled, this pops when deeper than the root,
            // finishes when a host exists, and otherwise reports false so the caller can act.
            if (stack.size() > 1)
                pop(true);
            else if (getHost() != null) finish(null, true, null);
            else handled = false;
        }
        return handled;
    }

    public interface TransitionFactory {
        Transition createTransition(StackScreen stackScreen, Direction direction, Tab from, Tab to);
    }

    public enum Direction {
        NONE,
        PUSH,
        POP
    }
}

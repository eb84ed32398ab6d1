/*
 * Shows a pager with a bag page and a collections page, or an offer to merge profiles in their
 * place. Each onResume shows the loading view, refreshes purchases and enqueues MyMoviesCommand,
 * keeping its request id. onCommandData acts only on data that matches that id. The merge button
 * stores a flag that suppresses the merge offer on later loads, then opens the merge screen.
 */
package tv.fenvinor.androidtv.ui;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;

import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.command.MyMoviesCommand;
import tv.fenvinor.androidtv.command.MyMoviesResult;
import tv.fenvinor.androidtv.controller.CommandController;
import tv.fenvinor.androidtv.controller.CommandService;
import tv.fenvinor.androidtv.controller.PurchaseCommands;
import tv.fenvinor.androidtv.ui.adapter.MyMoviesPagerAdapter;
import tv.fenvinor.androidtv.ui.fragment.MyMoviesBagFragment;
import tv.fenvinor.androidtv.ui.fragment.MyMoviesCollectionsFragment;
import tv.fenvinor.androidtv.ui.util.BaseActivity;
import tv.fenvinor.androidtv.ui.util.CarouselUtils;
import tv.fenvinor.common.CommandException;
import tv.fenvinor.common.Logger;
import tv.fenvinor.data.Element;
import tv.fenvinor.data.ElementRelationList;

public class MyMoviesActivity extends BaseActivity
{
  private ViewPager pager;
  private View mergeLayout;
  private View loadingView;
  private MyMoviesPagerAdapter adapter;
  private View mergeButton;
  private String pendingRequestId;

  @Override
  protected final int getLayoutResId()
  {
    return R.layout.activity_mymovies;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    Logger.debug(1, new Object[0]);
    super.onCreate(savedInstanceState);
    pager = (ViewPager)findViewById(R.id.viewPager);
    // A negative margin of a third of the screen width makes neighbouring pages overlap. For
    // example, a width of 1920 gives (int)(-633.6) = -633.
    pager.setPageMargin((int) (CarouselUtils.getScreenWidth() * -0.33f));
    pager.setPageTransformer(false, new ViewPager.PageTransformer()
    {
      @Override
      public final void transformPage(View page, float position)
      {
        // The scale shrinks with distance from the centre: position 0 gives 1.0, ±0.5 gives 0.8
        // and ±1 gives 0.6.
        float zoomProportion = 1.0f - Math.abs(0.4f * position);
        page.setScaleX(zoomProportion);
        page.setScaleY(zoomProportion);
      }
    });
    loadingView = findViewById(R.id.loading);

    adapter = new MyMoviesPagerAdapter(getSupportFragmentManager());

    mergeLayout = findViewById(R.id.mergeLayout);
    mergeButton = findViewById(R.id.mergeButton);
    mergeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View v) {
        // Stored as "true"; onCommandData checks only that the value is non-empty.
        CommandController.getInstance().setValue("yv.bag.merge.profiles.shown", String.valueOf(true));
        startActivity(ActivityIntents.createMergeProfilesIntent());
      }
    });
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    setLoadingVisible(true);
    PurchaseCommands.refresh();
    // The saved id lets onCommandData ignore responses to requests from earlier resumes.
    pendingRequestId = CommandService.enqueueCommand(
            new MyMoviesCommand(),
            commandReceiver);
  }

  @Override
  public final void onCommandData(String commandId, Object commandData)
  {
    super.onCommandData(commandId, commandData);
    if (TextUtils.equals(pendingRequestId, commandId))
    {
      if (commandData instanceof MyMoviesResult)
      {
        MyMoviesResult myMoviesData = (MyMoviesResult) commandData;
        // The merge offer is shown until the user has accepted it once
        if (myMoviesData.canMergeProfiles && TextUtils.isEmpty(CommandController.getInstance().getValue("yv.bag.merge.profiles.shown")))
        {
          mergeLayout.setVisibility(View.VISIBLE);
          pager.setVisibility(View.GONE);
        } else
        {
          showContent(myMoviesData.bagElement, myMoviesData.collectionElements);
        }
      } else
      {
        // Data of any other type clears the pager to no pages.
        showContent(null, null);
      }
      setLoadingVisible(false);
    }
  }

  @Override
  public final void onCommandResult(String commandId, CommandException commandResult)
  {
    super.onCommandResult(commandId, commandResult);
    // Hides loading for every command result, whether or not its id matches the pending request.
    setLoadingVisible(false);
  }

  private void showContent(Element bagElement, ElementRelationList collectionElements)
  {
    // The page and the focused view are captured before the adapter is cleared, so a refresh
    // returns to them when they still exist. For example, page 1 is lost if only the bag page
    // comes back.
    int currentPosition = pager.getCurrentItem();
    int focusedChildId = CarouselUtils.findFocusedViewId(pager);
    mergeLayout.setVisibility(View.GONE);
    pager.setVisibility(View.VISIBLE);
    adapter.clear();
    if (bagElement != null)
    {
      adapter.addFragment(MyMoviesBagFragment.newInstance(bagElement));
    }
    if (collectionElements != null)
    {
      adapter.addFragment(MyMoviesCollectionsFragment.newInstance(collectionElements));
    }
    pager.setAdapter(adapter);
    if ((currentPosition >= 0) && (currentPosition < adapter.getCount()))
    {
      pager.setCurrentItem(currentPosition);
    }
    if (focusedChildId != View.NO_ID)
    {
      View focusedChild = pager.findViewById(focusedChildId);
      if (focusedChild != null)
      {
        focusedChild.requestFocus();
      }
    }
  }

  private void setLoadingVisible(boolean visible)
  {
    loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }
}

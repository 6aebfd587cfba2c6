/*
 * Shows a month calendar for a selected region, team and staff member, with a bottom sheet of the
 * selected day's rows, a popup for picking whose calendar is shown, and a menu that opens four add
 * screens. All data comes from view models that belong to the host activity: three month view
 * models feed the three pages of a ViewPager, and their contents are rotated on each swipe so the
 * pager always settles back on its middle page. Staff items arrive through a LiveData; each
 * non-null list rebuilds a StaffDataWrapper and the picker popup. The popup's choice is saved in
 * shared preferences and triggers a calendar reload. When an add screen returns OK, the calendar
 * and badge are refreshed.
 */
package com.melrivel.personnel.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.melrivel.android.utillibrary.utils.LogUtil;
import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.android.utillibrary.utils.StringUtil;
import com.melrivel.android.utillibrary.utils.WindowUtil;
import com.melrivel.constant.StaffConstant;
import com.melrivel.personnel.R;
import com.melrivel.personnel.activity.AddCTOTActivity;
import com.melrivel.personnel.activity.AddSubstituteActivity;
import com.melrivel.personnel.activity.AddSwitchActivity;
import com.melrivel.personnel.activity.LeaveTimeBlockActivity;
import com.melrivel.personnel.activity.MainActivity;
import com.melrivel.personnel.adapter.AttendanceSummaryAdapter;
import com.melrivel.personnel.adapter.CalendarTypeAdapter;
import com.melrivel.personnel.adapter.CalendarViewPagerAdapter;
import com.melrivel.personnel.adapter.CategoryAdapter;
import com.melrivel.personnel.adapter.SearchStaffAdapter;
import com.melrivel.personnel.factory.viewModelProvider.AttendanceSummaryViewModelFactory;
import com.melrivel.personnel.model.datawrapper.StaffDataWrapper;
import com.melrivel.personnel.model.localmodel.CategoryItem;
import com.melrivel.personnel.model.localmodel.CategoryListItem;
import com.melrivel.personnel.model.submodel.StaffItem;
import com.melrivel.personnel.util.CalendarUtil;
import com.melrivel.personnel.util.StringCapUtil;
import com.melrivel.personnel.util.TypeFaceUtil;
import com.melrivel.personnel.viewModel.AbsenceViewModel;
import com.melrivel.personnel.viewModel.AttendanceSummaryViewModel;
import com.melrivel.personnel.viewModel.CurrentMonthViewModel;
import com.melrivel.personnel.viewModel.LastMonthViewModel;
import com.melrivel.personnel.viewModel.NextMonthViewModel;
import com.melrivel.personnel.viewModel.StaffItemsViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Most setup runs in onCreateView, so the view models, the popup and the staff wrapper are only
 * usable after the view exists. The popup, the category lists and the wrapper stay null until the
 * first non-null staff list arrives.
 */
public class CalendarFragment extends Fragment {

    /**
     * One request code is shared by all four add screens, so onActivityResult handles them all the
     * same way.
     */
    public static final int ADD_REQUEST = 666;

    @BindView(R.id.recyclerView_calendar_fragment)
    RecyclerView recyclerView;
    @BindView(R.id.viewPager_calendar_fragment)
    ViewPager viewPager;
    @BindView(R.id.nestedScrollView_calendar_fragment)
    NestedScrollView nestedScrollView;
    @BindView(R.id.recyclerView_calendar_fragment_summary)
    RecyclerView recyclerViewSummary;
    @BindView(R.id.imageView_calendar_fragment_add)
    ImageView addEvent;
    @BindView(R.id.imageView_calendar_fragment_arrow)
    ImageView imageViewArrow;
    @BindView(R.id.relativeLayout_calendar_fragment_selector)
    RelativeLayout relativeLayoutSelector;
    @BindView(R.id.add_event_layout)
    LinearLayout addEventLayout;
    @BindView(R.id.textView_calendar_fragment_region)
    TextView textViewRegion;
    @BindView(R.id.textView_calendar_fragment_team)
    TextView textViewTeam;
    @BindView(R.id.textView_calendar_fragment_staff)
    TextView textViewStaff;

    @BindView(R.id.absence_btn_title)
    TextView absenceBtnTitle;

    @BindView(R.id.ctot_btn_title)
    TextView ctotBtnTitle;

    @BindView(R.id.switch_btn_title)
    TextView switchBtnTitle;

    @BindView(R.id.substitute_btn_title)
    TextView substituteBtnTitle;

    /**
     * A full-screen view that is shown behind the picker popup while it is open; a tap on it
     * dismisses the popup.
     */
    @BindView(R.id.view_calendar_fragment_transparent)
    View mPopupWindowBackgroundView;

    private PopupWindow mPopupWindow;

    /**
     * Holds the page the last swipe came from, which setNextAndLastViewPager uses to decide which
     * neighbour months to recompute.
     */
    private int mViewPagerOldPosition;

    /**
     * These view models come from the host activity's ViewModelProvider, so they outlive this
     * fragment's view and are shared with anything else that asks the same activity for them.
     */
    private CurrentMonthViewModel currentMonthViewModel;
    private NextMonthViewModel nextMonthViewModel;
    private LastMonthViewModel lastMonthViewModel;
    private StaffItemsViewModel staffItemsViewModel;

    private AbsenceViewModel absenceViewModel;

    /**
     * The signed-in staff member's own record, looked up by the "staff_id" preference; it supplies
     * defaults when no selection is saved.
     */
    private StaffItem mStaffItem;
    private StaffDataWrapper mStaffDataWrapper;
    /**
     * These four hold the saved selection, read from preferences and falling back to mStaffItem's
     * values when a preference is empty.
     */
    private String mCurrentRegion;
    private String mCurrentTeam;
    private String mCurrentStaff;
    private String mCurrentStaffName;
    /**
     * These three views live inside the popup layout and are assigned only when the popup is
     * built.
     */
    private RecyclerView mCategoryRecyclerView;
    private RecyclerView mCategoryRecyclerViewSearch;
    private EditText mEditText;

    private CategoryAdapter mCategoryAdapter;

    public static CalendarFragment newInstance(){
        return new CalendarFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before the view models are read and before setupView runs, because every
        // setup step uses bound views or the view models.
        View view = inflater.inflate(R.layout.fragment_calendar,container,false);
        ButterKnife.bind(this, view);
        initViewModel();
        // The current month has to be seeded before setupView, so that the neighbour months can be
        // derived from it when the pager selects its middle page.
        initCalendarData();
        setupView();
        // Setup is synchronous, so the progress dialog can be dismissed as soon as the view is
        // built.
        WindowUtil.getInstance().dismissProgressDialog();
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The wrapper is created only when staff items arrive, so it can still be null if the
        // fragment is destroyed before then.
        if (mStaffDataWrapper != null) {
            mStaffDataWrapper.closeRealm();
        }
    }

    private void initViewModel(){
        currentMonthViewModel = ViewModelProviders.of(getActivity()).get(CurrentMonthViewModel.class);
        nextMonthViewModel = ViewModelProviders.of(getActivity()).get(NextMonthViewModel.class);
        lastMonthViewModel = ViewModelProviders.of(getActivity()).get(LastMonthViewModel.class);
        staffItemsViewModel = ViewModelProviders.of(getActivity()).get(StaffItemsViewModel.class);
        absenceViewModel = ViewModelProviders.of(getActivity()).get(AbsenceViewModel.class);
    }

    /**
     * Because currentMonthViewModel belongs to the activity, a recreated view finds the year
     * already set and keeps the month it was showing. Only on the first run is the month taken
     * from the "today" preference, which defaults to an empty string.
     */
    private void initCalendarData(){
        if (currentMonthViewModel.getYear().getValue() != null){
            return;
        }
        String today = SharedPreferenceUtil.getSharedPreferences(getActivity()).getString("today","");
        currentMonthViewModel.setMonthAndYear(today);
    }

    private void setupView(){
        setupViewPager();
        setupRecyclerView();
        setupSummaryRecyclerView();
        setupBottomSheetBehavior();
        setupStaffItems();
        setupTextViewTypeFace();
    }

    private void setupViewPager(){
        CalendarViewPagerAdapter calendarViewPagerAdapter = new CalendarViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(calendarViewPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The side pages only cancel a pending refresh of the current month. The real work
                // happens after the scroll settles, in onPageScrollStateChanged.
                if (position == CalendarViewPagerAdapter.LAST_MONTH_FRAGMENT){
                    currentMonthViewModel.cancelRefreshCalendarData();
                    LogUtil.logDebug(CalendarFragment.class,"onPageSelected: last",false);
                }else if(position == CalendarViewPagerAdapter.NEXT_MONTH_FRAGMENT){
                    currentMonthViewModel.cancelRefreshCalendarData();
                    LogUtil.logDebug(CalendarFragment.class,"onPageSelected: next",false);
                }else if(position == CalendarViewPagerAdapter.CURRENT_MONTH_FRAGMENT){
                    // This runs when the pager snaps back to the middle page, after a swipe has
                    // rotated the month data. The neighbour months are recomputed first, and then
                    // the current month is refreshed.
                    setNextAndLastViewPager();
                    currentMonthViewModel.refreshCalendarData(getActivity(),false);
                    LogUtil.logDebug(CalendarFragment.class,"onPageSelected: Current",false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The pager always keeps the current month on the middle page. Once a swipe comes
                // to rest on a side page, the month data is shifted one step and the pager jumps
                // back to the middle without animation. That jump fires onPageSelected for the
                // middle page, which fills in the one neighbour month that is now missing.
                if (state == ViewPager.SCROLL_STATE_IDLE && viewPager.getCurrentItem() != CalendarViewPagerAdapter.CURRENT_MONTH_FRAGMENT){
                    if (viewPager.getCurrentItem() == CalendarViewPagerAdapter.NEXT_MONTH_FRAGMENT){
                        swipeToNext();
                    }else {
                        swipeToLast();
                    }
                    viewPager.setCurrentItem(CalendarViewPagerAdapter.CURRENT_MONTH_FRAGMENT,false);
                    LogUtil.logDebug(CalendarFragment.class,"onPageScrollStateChanged: IDLE",false);
                }
            }
        });
        // The old position starts at the middle page, so the first onPageSelected recomputes both
        // neighbours.
        mViewPagerOldPosition = CalendarViewPagerAdapter.CURRENT_MONTH_FRAGMENT;
        // set current item to 1,for refresh current month data
        viewPager.setCurrentItem(mViewPagerOldPosition,false);
    }

    /**
     * This shifts the months one step back: the current month's data moves into next and last
     * month's data moves into current. Current has to be copied out before it is overwritten, or
     * its data would be lost. Worked example: with March current, next becomes March and current
     * becomes February. The old position is set to the last page, so setNextAndLastViewPager then
     * computes only the new last month, January.
     */
    private void swipeToLast(){
        nextMonthViewModel.setListCalendarData(currentMonthViewModel.getListCalendarData().getValue());
        nextMonthViewModel.setListCalendarModel(currentMonthViewModel.getListCalendarModel().getValue());
        nextMonthViewModel.setMonth(currentMonthViewModel.getMonth().getValue());
        nextMonthViewModel.setYear(currentMonthViewModel.getYear().getValue());
        nextMonthViewModel.setStartDate(currentMonthViewModel.getStartDate().getValue());
        nextMonthViewModel.setEndDate(currentMonthViewModel.getEndDate().getValue());

        currentMonthViewModel.setListCalendarData(lastMonthViewModel.getListCalendarData().getValue());
        currentMonthViewModel.setListCalendarModel(lastMonthViewModel.getListCalendarModel().getValue());
        currentMonthViewModel.setMonth(lastMonthViewModel.getMonth().getValue());
        currentMonthViewModel.setYear(lastMonthViewModel.getYear().getValue());
        currentMonthViewModel.setStartDate(lastMonthViewModel.getStartDate().getValue());
        currentMonthViewModel.setEndDate(lastMonthViewModel.getEndDate().getValue());
        mViewPagerOldPosition = CalendarViewPagerAdapter.LAST_MONTH_FRAGMENT;
        // The badge follows the month that is now current, so it is reloaded after the shift.
        currentMonthViewModel.refreshOTCTBadge(getContext());
    }

    /**
     * This is the mirror of swipeToLast. With March current, last becomes March and current
     * becomes April, and only the next month, May, is left to compute after the snap back.
     */
    private void swipeToNext(){
        lastMonthViewModel.setListCalendarData(currentMonthViewModel.getListCalendarData().getValue());
        lastMonthViewModel.setListCalendarModel(currentMonthViewModel.getListCalendarModel().getValue());
        lastMonthViewModel.setMonth(currentMonthViewModel.getMonth().getValue());
        lastMonthViewModel.setYear(currentMonthViewModel.getYear().getValue());
        lastMonthViewModel.setStartDate(currentMonthViewModel.getStartDate().getValue());
        lastMonthViewModel.setEndDate(currentMonthViewModel.getEndDate().getValue());

        currentMonthViewModel.setListCalendarData(nextMonthViewModel.getListCalendarData().getValue());
        currentMonthViewModel.setListCalendarModel(nextMonthViewModel.getListCalendarModel().getValue());
        currentMonthViewModel.setMonth(nextMonthViewModel.getMonth().getValue());
        currentMonthViewModel.setYear(nextMonthViewModel.getYear().getValue());
        currentMonthViewModel.setStartDate(nextMonthViewModel.getStartDate().getValue());
        currentMonthViewModel.setEndDate(nextMonthViewModel.getEndDate().getValue());
        mViewPagerOldPosition = CalendarViewPagerAdapter.NEXT_MONTH_FRAGMENT;
        currentMonthViewModel.refreshOTCTBadge(getContext());
    }

    /**
     * Only the neighbour whose data was not carried over by the swipe is rebuilt; both are rebuilt
     * when the old position is the middle page, as on first display. Values are derived from the
     * current month's date string through CalendarUtil.
     */
    private void setNextAndLastViewPager(){
        String currentYearAndMonth = currentMonthViewModel.getMonthAndYearDateString();
        switch (mViewPagerOldPosition){
            case CalendarViewPagerAdapter.LAST_MONTH_FRAGMENT:
                lastMonthViewModel.setMonthAndYear(CalendarUtil.getLastMonthWithYear(currentYearAndMonth));
                break;
            case CalendarViewPagerAdapter.CURRENT_MONTH_FRAGMENT:
                nextMonthViewModel.setMonthAndYear(CalendarUtil.getNextMonthWithYear(currentYearAndMonth));
                lastMonthViewModel.setMonthAndYear(CalendarUtil.getLastMonthWithYear(currentYearAndMonth));
                break;
            case CalendarViewPagerAdapter.NEXT_MONTH_FRAGMENT:
                nextMonthViewModel.setMonthAndYear(CalendarUtil.getNextMonthWithYear(currentYearAndMonth));
                break;
        }
    }

    private void setupRecyclerView(){
        // The adapter takes the host as a MainActivity, so this fragment can only be hosted by
        // that activity.
        CalendarTypeAdapter calendarTypeAdapter = new CalendarTypeAdapter((MainActivity) getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false));
        recyclerView.setAdapter(calendarTypeAdapter);
        // The badge is observed with the view's lifecycle owner, so an observer from a destroyed
        // view stops receiving updates. The refresh right after it asks for a first value.
        currentMonthViewModel.getBadge().observe(getViewLifecycleOwner(), badgeString->{
            calendarTypeAdapter.setBadge(badgeString);
        });
        currentMonthViewModel.refreshOTCTBadge(getContext());
    }

    /**
     * The bottom sheet lists the selected day's rows, which the day load and a tap on a day put
     * into the activity's AttendanceSummaryViewModel.
     */
    private void setupSummaryRecyclerView(){
        AttendanceSummaryAdapter attendanceSummaryAdapter = new AttendanceSummaryAdapter(this, getLayoutInflater());
        recyclerViewSummary.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewSummary.setAdapter(attendanceSummaryAdapter);
        // This view model is created with a factory built from the host activity, cast to
        // AppCompatActivity, and is scoped to that activity like the others.
        ViewModelProviders.of(getActivity(), new AttendanceSummaryViewModelFactory((AppCompatActivity) getActivity())).get(AttendanceSummaryViewModel.class)
                .getContentViewModelsLiveData().observe(getViewLifecycleOwner(), attendanceSummaryAdapter::setContentViewModels);
    }

    /**
     * setting BottomSheet
     */
    private void setupBottomSheetBehavior(){
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(nestedScrollView);
        // The same peek height is applied again each time the sheet collapses, in onStateChanged.
        bottomSheetBehavior.setPeekHeight(getResources()
                .getDimensionPixelSize(R.dimen.fragment_calendar_bottom_sheet_min_height));
        bottomSheetBehavior
                .setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setPeekHeight(getResources()
                            .getDimensionPixelSize(R.dimen.fragment_calendar_bottom_sheet_min_height));
                }

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // This loads the selected day's rows, which fill the sheet through the summary observer
        // set up before it.
        currentMonthViewModel.refreshSelectDayCalendarData(getActivity());
    }

    private void setupStaffItems(){
        // Each non-null staff list rebuilds the wrapper and the whole popup, listeners included; a
        // null list is ignored.
        staffItemsViewModel.getStaffItems().observe(getViewLifecycleOwner(), staffItems->{
            if (staffItems == null){
                return;
            }
            initExpansibleRecyclerViewValue(staffItems);
            setupExpansibleRecyclerView();
        });
    }

    private void setupTextViewTypeFace(){
        TypeFaceUtil.setTextTypeFace(textViewRegion,"HelveticaNeue-Medium.ttf");
        TypeFaceUtil.setTextTypeFace(textViewTeam,"HelveticaNeue-Medium.ttf");
        TypeFaceUtil.setTextTypeFace(textViewStaff,"HelveticaNeue-Medium.ttf");
        TypeFaceUtil.setTextTypeFace(ctotBtnTitle,"HelveticaNeue-Medium.ttf");
        TypeFaceUtil.setTextTypeFace(absenceBtnTitle,"HelveticaNeue-Medium.ttf");
        TypeFaceUtil.setTextTypeFace(switchBtnTitle,"HelveticaNeue-Medium.ttf");
        TypeFaceUtil.setTextTypeFace(substituteBtnTitle,"HelveticaNeue-Medium.ttf");
    }

    /**
     * Any earlier wrapper is closed before it is replaced, so one wrapper is open at a time. Each
     * saved selection value falls back on its own. For example, a saved region with an empty saved
     * team keeps the saved region but takes the signed-in member's team.
     */
    private void initExpansibleRecyclerViewValue(ArrayList<StaffItem> staffItems){
        if (mStaffDataWrapper != null) {
            mStaffDataWrapper.closeRealm();
        }
        mStaffDataWrapper = new StaffDataWrapper(staffItems);
        mStaffDataWrapper.setupRealmData();
        String staffId = SharedPreferenceUtil.getSharedPreferences(getContext()).getString("staff_id","");
        mStaffItem = mStaffDataWrapper.getStaffDataById(staffId);
        mCurrentRegion = SharedPreferenceUtil.getSharedPreferences(getContext()).getString("calendar_select_region","");
        mCurrentTeam = SharedPreferenceUtil.getSharedPreferences(getContext()).getString("calendar_select_team","");
        mCurrentStaff = SharedPreferenceUtil.getSharedPreferences(getContext()).getString("calendar_select_staff_id","");
        mCurrentStaffName = SharedPreferenceUtil.getSharedPreferences(getContext()).getString("calendar_select_staff_name","");
        if (StringUtil.isNullorEmpty(mCurrentRegion)){
            mCurrentRegion = mStaffItem.getRegion_id();
        }
        if (StringUtil.isNullorEmpty(mCurrentTeam)){
            mCurrentTeam = mStaffItem.getTeam_code();
        }
        if(StringUtil.isNullorEmpty(mCurrentStaff)){
            mCurrentStaff = mStaffItem.getStaff_id();
        }
        if(StringUtil.isNullorEmpty(mCurrentStaffName)){
            mCurrentStaffName = mStaffItem.getStaff_name();
        }
    }

    /**
     * This needs mCategoryAdapter, so it only works after the popup has been built.
     */
    public void expandExpansibleRecyclerViewValue(int index){
        mCategoryAdapter.expandParent(index);
    }

    /**
     * The adapter gets three parents, in this order: regions, the teams of regionId and the staff
     * of teamCode. Each parent is headed by the item the wrapper returns for "-1", "-11" or "-111"
     * and is also registered with the wrapper at its StaffConstant position. Each call builds a
     * new adapter and replaces the old one on the popup list, so any expanded state is lost.
     */
    public void setupExpansibleRecyclerViewAdapter(String regionId, String teamCode){
        ArrayList<CategoryItem> categoryRegionList =  mStaffDataWrapper.getRegions();
        CategoryListItem categoryRegionItem = new CategoryListItem(mStaffDataWrapper.getRegionById("-1"),categoryRegionList);
        mStaffDataWrapper.setParentCategory(StaffConstant.POSITION_CATEGORY_REGION,categoryRegionItem);
        ArrayList<CategoryItem> categoryTeamList = mStaffDataWrapper.getTeams(regionId);
        CategoryListItem categoryTeamItem = new CategoryListItem(mStaffDataWrapper.getTeamByCode("-11"),categoryTeamList);
        mStaffDataWrapper.setParentCategory(StaffConstant.POSITION_CATEGORY_TEAM,categoryTeamItem);
        ArrayList<CategoryItem> categoryStaffList= mStaffDataWrapper.getStaffs(teamCode);
        CategoryListItem categoryStaffItem = new CategoryListItem(mStaffDataWrapper.getStaffById("-111"),categoryStaffList);
        mStaffDataWrapper.setParentCategory(StaffConstant.POSITION_CATEGORY_STAFF,categoryStaffItem);
        List<CategoryListItem> list = Arrays.asList(categoryRegionItem,categoryTeamItem,categoryStaffItem);
        mCategoryAdapter = new CategoryAdapter(getContext(),this,list);
        mCategoryAdapter.setExpandCollapseListener(new ExpandableRecyclerAdapter.ExpandCollapseListener() {

            @Override
            public void onListItemExpanded(int position) {
                // Indexes 0 to 2 are the three parents built above. Collapsing every other parent
                // keeps at most one group open.
                for (int i=0;i<=2;i++){
                    if (i != position){
                        mCategoryAdapter.collapseParent(i);
                    }
                }
            }

            @Override
            public void onListItemCollapsed(int position) {
                LogUtil.logDebug(CalendarFragment.class,"onListItemCollapsed " + position,false);
            }
        });
        mCategoryRecyclerView.setAdapter(mCategoryAdapter);
    }

    /**
     *  set PopUpWindow's RecyclerView the information
     */
    public void setupExpansibleRecyclerViewValue(String regionId, String teamId, String staffId, String staffName){
        // Only the wrapper's selection is changed here, and the adapter then redraws from it. The
        // fragment's own mCurrent fields and the preferences are left as they are.
        mStaffDataWrapper.setCurrentRegion(regionId,true,false);
        mStaffDataWrapper.setCurrentTeam(teamId,true,false);
        mStaffDataWrapper.setCurrentStaff(staffId,true);
        mStaffDataWrapper.setCurrentStaffName(staffName);
        mCategoryAdapter.notifyDataSetChanged();
    }

    private void setupExpansibleRecyclerView(){

        // The popup layout is inflated with no parent, because a PopupWindow hosts it rather than
        // this fragment's hierarchy.
        View popupView = LayoutInflater.from(getContext())
                .inflate(R.layout.popupwindow_recyclerview,null);
        mCategoryRecyclerView = popupView.findViewById(R.id.recyclerView_staff);
        mCategoryRecyclerViewSearch = popupView.findViewById(R.id.recyclerView_staff_search);
        mEditText = popupView.findViewById(R.id.editText_staff_search);
        mCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The lists are built from the signed-in member's own region and team. The saved
        // selection, which may name another region or team, is then applied on top by the next
        // call.
        setupExpansibleRecyclerViewAdapter(mStaffItem.getRegion_id(),mStaffItem.getTeam_code());
        setupExpansibleRecyclerViewValue(mCurrentRegion,mCurrentTeam,mCurrentStaff,mCurrentStaffName);

        // The popup is 360 dp tall. For example, at a density of 3.0 it is 1080 px. It is created
        // focusable, so the search field can receive typing.
        int height = (int) convertDpToPixel(360,getContext());
        mPopupWindow = new PopupWindow(popupView,ViewGroup.LayoutParams.MATCH_PARENT,height,true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(),(Bitmap)null));

        mPopupWindow.setOnDismissListener(()->{
            mPopupWindowBackgroundView.setVisibility(View.GONE);
            rotateStaffArrow(imageViewArrow,true);
            // Clearing the search text fires the TextWatcher below, which runs a search for ""
            // before the selection is compared.
            mEditText.setText("");
            // The ids are compared with those stored when the popup was opened. If region, team
            // and staff are unchanged, labels, preferences and calendar data are left alone, so no
            // reload happens.
            if (mStaffDataWrapper.getCurrentStaffId().equals(SharedPreferenceUtil.getSharedPreferences(getContext()).getString("calendar_origin_staff_id",""))
                    && mStaffDataWrapper.getCurrentTeamId().equals(SharedPreferenceUtil.getSharedPreferences(getContext()).getString("calendar_origin_team_id",""))
                    && mStaffDataWrapper.getCurrentRegionId().equals(SharedPreferenceUtil.getSharedPreferences(getContext()).getString("calendar_origin_region_id",""))
            ){
                return;
            }
            textViewRegion.setText(StringCapUtil.CapWords(mStaffDataWrapper.getRegionName(mStaffDataWrapper.getCurrentRegionId())));
            textViewTeam.setText(mStaffDataWrapper.getTeamName(mStaffDataWrapper.getCurrentTeamId()));
            textViewStaff.setText(StringCapUtil.CapWords(mStaffDataWrapper.getCurrentStaffName()));

            SharedPreferenceUtil.putSharedPreferencesValue(getContext(),"calendar_select_region",mStaffDataWrapper.getCurrentRegionId());
            SharedPreferenceUtil.putSharedPreferencesValue(getContext(),"calendar_select_team",mStaffDataWrapper.getCurrentTeamId());
            SharedPreferenceUtil.putSharedPreferencesValue(getContext(),"calendar_select_staff_id",mStaffDataWrapper.getCurrentStaffId());
            SharedPreferenceUtil.putSharedPreferencesValue(getContext(),"calendar_select_staff_name",mStaffDataWrapper.getCurrentStaffName());
            // The true flag here is used only for a change of selection; page changes and add
            // results pass false.
            currentMonthViewModel.refreshCalendarData(getActivity(),true);
            currentMonthViewModel.refreshSelectDayCalendarData(getActivity());
            currentMonthViewModel.refreshOTCTBadge(getContext());
        });

        // The selector toggles the popup. On opening, the wrapper's current ids are stored as the
        // origin ids that the dismiss listener compares against.
        relativeLayoutSelector.setOnClickListener(view->{
            if (mPopupWindow.isShowing()){
                mPopupWindow.dismiss();
            }else {
                SharedPreferenceUtil.putSharedPreferencesValue(getContext(),"calendar_origin_region_id",mStaffDataWrapper.getCurrentRegionId());
                SharedPreferenceUtil.putSharedPreferencesValue(getContext(),"calendar_origin_team_id",mStaffDataWrapper.getCurrentTeamId());
                SharedPreferenceUtil.putSharedPreferencesValue(getContext(),"calendar_origin_staff_id",mStaffDataWrapper.getCurrentStaffId());
                mPopupWindowBackgroundView.setVisibility(View.VISIBLE);
                mPopupWindow.showAsDropDown(view);
                rotateStaffArrow(imageViewArrow,false);
            }
        });

        mPopupWindowBackgroundView.setOnClickListener(view->{

            mPopupWindow.dismiss();
        });
        // The labels show the wrapper's selection at build time. Afterwards they are updated only
        // by the dismiss listener, and only when the selection has changed.
        textViewRegion.setText(StringCapUtil.CapWords(mStaffDataWrapper.getRegionName(mStaffDataWrapper.getCurrentRegionId())));
        textViewTeam.setText(mStaffDataWrapper.getTeamName(mStaffDataWrapper.getCurrentTeamId()));
        textViewStaff.setText(StringCapUtil.CapWords(mStaffDataWrapper.getCurrentStaffName()));

        // The search list starts empty and is filled only through the getStaffModels observer
        // below.
        SearchStaffAdapter searchStaffAdapter = new SearchStaffAdapter(CalendarFragment.this,new ArrayList<>());
        mCategoryRecyclerViewSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        mCategoryRecyclerViewSearch.setAdapter(searchStaffAdapter);
        // A null search result means that no search is active, so the category tree is shown. Any
        // list, even an empty one, replaces the tree with the search results. The previous popup's
        // observer goes, so only this popup follows the search.
        staffItemsViewModel.getStaffModels().removeObservers(getViewLifecycleOwner());
        staffItemsViewModel.getStaffModels().observe(getViewLifecycleOwner(), searchStaffModels->{
            if (searchStaffModels == null){
                mCategoryRecyclerViewSearch.setVisibility(View.GONE);
                mCategoryRecyclerView.setVisibility(View.VISIBLE);
            }else {
                mCategoryRecyclerViewSearch.setVisibility(View.VISIBLE);
                mCategoryRecyclerView.setVisibility(View.GONE);
                searchStaffAdapter.setSearchList(searchStaffModels);
            }
        });

        mEditText.setOnKeyListener((view,keyCode,keyEvent)->{

            // Enter on key down just clears focus and is consumed, so it neither adds a line nor
            // triggers a search. All other keys are passed on.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER){
                mEditText.clearFocus();
                return true;
            }
            return false;
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every text change, deletions and the clear on dismiss included, runs a new
                // search with the field's full text.
                staffItemsViewModel.searchStaffItems(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * The view's rotation is set to its final angle at once, and the animation runs from an offset
     * back to 0 relative to it. When showing, the rotation is 0 and the animation goes from 90 to
     * 0, so the arrow turns from 90 to 0. When hiding, the rotation is 90 and the animation goes
     * from -90 to 0, so it appears to turn from 0 to 90.
     */
    private void rotateStaffArrow(View view, boolean isShow) {
        view.setRotation(isShow ? 0 : 90);
        RotateAnimation rotateAnimation;
        if (isShow){
            rotateAnimation = new RotateAnimation(
                    90, 0,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f
            );
        }else {
            rotateAnimation = new RotateAnimation(
                    -90, 0,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f
            );
        }
        rotateAnimation.setDuration(200);
        // Fill-after keeps the animated end state drawn once the 200 ms animation finishes.
        rotateAnimation.setFillAfter(true);
        view.startAnimation(rotateAnimation);
    }

    /**
     * Dismissing runs the popup's dismiss listener, so a changed selection is saved and the
     * calendar reloaded. This needs the popup to be built first.
     */
    public void closePopupWindow(){
        mPopupWindow.dismiss();
    }

    public StaffDataWrapper getStaffDataWrapper(){
        return mStaffDataWrapper;
    }

    public EditText getEditText(){
        return mEditText;
    }

    /**
     * Choosing a region resets team and staff to the "-11" and "-111" ids and takes the staff name
     * the wrapper gives for "-111". All four selection preferences are written. The wrapper's own
     * selection is not changed here.
     */
    public void setCurrentRegion(String regionId){
        mCurrentRegion = regionId;
        mCurrentTeam = "-11";
        mCurrentStaff = "-111";
        mCurrentStaffName = mStaffDataWrapper.getStaffName(mCurrentStaff);
        SharedPreferenceUtil.putSharedPreferencesValue(getContext(),"calendar_select_region",mCurrentRegion);
        SharedPreferenceUtil.putSharedPreferencesValue(getContext(),"calendar_select_team",mCurrentTeam);
        SharedPreferenceUtil.putSharedPreferencesValue(getContext(),"calendar_select_staff_id",mCurrentStaff);
        SharedPreferenceUtil.putSharedPreferencesValue(getContext(),"calendar_select_staff_name",mCurrentStaffName);
    }

    /**
     * Like setCurrentRegion, but the region is kept, so only team, staff id and staff name are
     * written.
     */
    public void setCurrentTeam(String teamCode){
        mCurrentTeam = teamCode;
        mCurrentStaff = "-111";
        mCurrentStaffName = mStaffDataWrapper.getStaffName(mCurrentStaff);
        SharedPreferenceUtil.putSharedPreferencesValue(getContext(),"calendar_select_team",mCurrentTeam);
        SharedPreferenceUtil.putSharedPreferencesValue(getContext(),"calendar_select_staff_id",mCurrentStaff);
        SharedPreferenceUtil.putSharedPreferencesValue(getContext(),"calendar_select_staff_name",mCurrentStaffName);
    }

    /**
     * Only the staff id preference is written, so a caller must also call setCurrentStaffName to
     * keep the stored name matching.
     */
    public void setCurrentStaff(String staffId){
        mCurrentStaff = staffId;
        SharedPreferenceUtil.putSharedPreferencesValue(getContext(),"calendar_select_staff_id",mCurrentStaff);
    }

    public void setCurrentStaffName(String staffName){
        mCurrentStaffName = staffName;
        SharedPreferenceUtil.putSharedPreferencesValue(getContext(),"calendar_select_staff_name",mCurrentStaffName);
    }

    /**
     * The add icon turns to 45 degrees while the menu is open and back to 0 when it closes.
     * Fill-after holds the angle, since the animation does not change the view's real rotation.
     */
    @OnClick(R.id.imageView_calendar_fragment_add)
    public void showAddEventLayout(){
        if (addEventLayout.getVisibility() == View.GONE){
            RotateAnimation rotateAnimation = new RotateAnimation(
                    0, 45,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f
            );
            rotateAnimation.setDuration(200);
            rotateAnimation.setFillAfter(true);
            addEvent.startAnimation(rotateAnimation);
            addEventLayout.setVisibility(View.VISIBLE);
        }else {
            RotateAnimation rotateAnimation = new RotateAnimation(
                    45, 0,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f
            );
            rotateAnimation.setDuration(200);
            rotateAnimation.setFillAfter(true);
            addEvent.startAnimation(rotateAnimation);
            addEventLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.button_calendar_fragment_add_ctot)
    public void addCTOT(){
        Intent intent = new Intent(getActivity(), AddCTOTActivity.class);
        startActivityForResult(intent,ADD_REQUEST);
    }

    @OnClick(R.id.button_calendar_fragment_add_absence)
    public void addAbsence(){

        // The absence view model is flagged for refresh before its screen is started.
        absenceViewModel.setIsRefresh(true);
        Intent intent = new Intent(getActivity(), LeaveTimeBlockActivity.class);
        startActivityForResult(intent,ADD_REQUEST);
    }

    @OnClick(R.id.button_calendar_fragment_add_switch)
    public void addSwitch(){
        Intent intent = new Intent(getActivity(), AddSwitchActivity.class);
        startActivityForResult(intent,ADD_REQUEST);
    }

    @OnClick(R.id.button_calendar_fragment_add_substitute)
    public void addSubstitute(){
        Intent intent = new Intent(getActivity(), AddSubstituteActivity.class);
        startActivityForResult(intent,ADD_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any of the four add screens returning OK closes the menu with the same 45-to-0 animation
        // used to close it by hand. It then reloads the current month and the badge; other results
        // leave the screen unchanged.
        if (requestCode == ADD_REQUEST && resultCode == Activity.RESULT_OK){
            RotateAnimation rotateAnimation = new RotateAnimation(
                    45, 0,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f
            );
            rotateAnimation.setDuration(200);
            rotateAnimation.setFillAfter(true);
            addEvent.startAnimation(rotateAnimation);
            addEventLayout.setVisibility(View.GONE);
            currentMonthViewModel.refreshCalendarData(getActivity(),false);
            currentMonthViewModel.refreshOTCTBadge(getActivity());
        }
    }

    /**
     * This scales by the screen density. For example, 360 dp at a density of 2.0 gives 720 px. The
     * result is a float, and callers cast it to int.
     */
    public static float convertDpToPixel(float dp, Context context){
        return dp * getDensity(context);
    }

    public static float getDensity(Context context){
        float density = context.getResources().getDisplayMetrics().density;
        //xhdpi 2.0
        //xxhdpi 3.0
        return density;
    }
}

package com.applandeo.material_calendar;

/**
 * Class defining identifiers for objects within this application.
 */
public final class R {
  private R(){}

  /**
   * Designated container for all Attribute declarations.
   */
  public static final class attr {
    private attr(){}

    public static int abbreviationsBarColor = 0x7f040002;

    public static int abbreviationsLabelsColor = 0x7f040003;

    public static int abbreviationsLabelsSize = 0x7f040004;

    public static int anotherMonthsDaysLabelsColor = 0x7f040041;

    public static int daysLabelsColor = 0x7f040236;

    public static int disabledDaysLabelsColor = 0x7f040248;

    public static int eventsEnabled = 0x7f04028f;

    public static int firstDayOfWeek = 0x7f0402b7;

    public static int forwardButtonSrc = 0x7f0402f4;

    public static int headerColor = 0x7f040308;

    public static int headerLabelColor = 0x7f040309;

    public static int highlightedDaysLabelsColor = 0x7f040315;

    public static int maximumDaysRange = 0x7f040444;

    public static int pagesColor = 0x7f0404aa;

    public static int previousButtonSrc = 0x7f0404d9;

    public static int selectionBetweenMonthsEnabled = 0x7f04051d;

    public static int selectionColor = 0x7f04051e;

    public static int selectionDisabled = 0x7f04051f;

    public static int selectionLabelColor = 0x7f040520;

    public static int swipeEnabled = 0x7f0405b3;

    public static int todayLabelColor = 0x7f040648;

    public static int todayTypeface = 0x7f040649;

    public static int type = 0x7f04067f;

    public static int typeface = 0x7f040680;
  }

  /**
   * Designated container for all Color declarations.
   */
  public static final class color {
    private color(){}

    public static int currentMonthDayColor = 0x7f0600f5;

    public static int day_item_background_state_color = 0x7f060100;

    public static int daysLabelColor = 0x7f060101;

    public static int defaultColor = 0x7f060102;

    public static int disabledDialogButtonColor = 0x7f060138;

    public static int itemFocusedColor = 0x7f06017d;

    public static int itemHighlightColor = 0x7f06017e;

    public static int nextMonthDayColor = 0x7f060423;
  }

  /**
   * Designated container for all Layout declarations.
   */
  public static final class layout {
    private layout(){}

    public static int calendar_view = 0x7f0d0139;

    public static int calendar_view_day = 0x7f0d013a;

    public static int calendar_view_grid = 0x7f0d013b;

    public static int calendar_view_picker_day = 0x7f0d013c;

    public static int date_picker_dialog = 0x7f0d01a5;
  }

  /**
   * Designated container for all Drawable declarations.
   */
  public static final class drawable {
    private drawable(){}

    public static int background_color_circle_selector = 0x7f080335;

    public static int background_transparent = 0x7f080336;

    public static int day_item_background = 0x7f080417;

    public static int day_picker_item_background = 0x7f080418;

    public static int ic_arrow_left = 0x7f08046b;

    public static int ic_arrow_right = 0x7f08046c;
  }

  /**
   * Designated container for all Dimensions declarations.
   */
  public static final class dimen {
    private dimen(){}

    public static int abbreviation_text_size_max = 0x7f0702f8;

    public static int day_label_focus_size_events_disabled = 0x7f070375;

    public static int day_label_focus_size_events_enabled = 0x7f070376;

    public static int day_label_size_events_disabled = 0x7f070377;

    public static int day_label_size_events_enabled = 0x7f070378;

    public static int row_height = 0x7f0706cd;
  }

  /**
   * Designated container for all ID declarations.
   */
  public static final class id {
    private id(){}

    public static int abbreviationsBar = 0x7f0a0010;

    public static int calendarContainer = 0x7f0a00af;

    public static int calendarGridView = 0x7f0a00b0;

    public static int calendarHeader = 0x7f0a00b1;

    public static int calendarViewPager = 0x7f0a00b2;

    public static int cl_select_buttons = 0x7f0a01fb;

    public static int classic = 0x7f0a0233;

    public static int currentDateLabel = 0x7f0a025c;

    public static int dayIcon = 0x7f0a0268;

    public static int dayLabel = 0x7f0a0269;

    public static int divider = 0x7f0a02b2;

    public static int forwardButton = 0x7f0a0321;

    public static int friday = 0x7f0a035c;

    public static int fridayLabel = 0x7f0a035d;

    public static int many_days_picker = 0x7f0a065a;

    public static int monday = 0x7f0a067b;

    public static int mondayLabel = 0x7f0a067c;

    public static int negativeButton = 0x7f0a06ad;

    public static int one_day_picker = 0x7f0a06cb;

    public static int positiveButton = 0x7f0a06fa;

    public static int previousButton = 0x7f0a06ff;

    public static int range_picker = 0x7f0a0722;

    public static int saturday = 0x7f0a07ad;

    public static int saturdayLabel = 0x7f0a07ae;

    public static int sunday = 0x7f0a0823;

    public static int sundayLabel = 0x7f0a0824;

    public static int thursday = 0x7f0a085e;

    public static int thursdayLabel = 0x7f0a085f;

    public static int todayButton = 0x7f0a0865;

    public static int tuesday = 0x7f0a0879;

    public static int tuesdayLabel = 0x7f0a087a;

    public static int wednesday = 0x7f0a0b60;

    public static int wednesdayLabel = 0x7f0a0b61;
  }

  /**
   * Designated container for all Array declarations.
   */
  public static final class array {
    private array(){}

    public static int material_calendar_day_abbreviations_array = 0x7f03007f;

    public static int material_calendar_months_array = 0x7f030080;
  }

  /**
   * Designated container for all Strings declarations.
   */
  public static final class string {
    private string(){}

    public static int material_calendar_friday = 0x7f14036f;

    public static int material_calendar_monday = 0x7f140370;

    public static int material_calendar_negative_button = 0x7f140371;

    public static int material_calendar_positive_button = 0x7f140372;

    public static int material_calendar_saturday = 0x7f140373;

    public static int material_calendar_sunday = 0x7f140374;

    public static int material_calendar_thursday = 0x7f140375;

    public static int material_calendar_today_button = 0x7f140376;

    public static int material_calendar_tuesday = 0x7f140377;

    public static int material_calendar_wednesday = 0x7f140378;
  }

  /**
   * Designated container for all Styleable declarations.
   */
  public static final class styleable {
    private styleable(){}

    public static int[] CalendarView = {
  0x7f040002, 0x7f040003, 0x7f040004, 0x7f040041,
  0x7f040236, 0x7f040248, 0x7f04028f, 0x7f0402b7,
  0x7f0402f4, 0x7f040308, 0x7f040309, 0x7f040315,
  0x7f040444, 0x7f0404aa, 0x7f0404d9, 0x7f04051d,
  0x7f04051e, 0x7f04051f, 0x7f040520, 0x7f0405b3,
  0x7f040648, 0x7f040649, 0x7f04067f, 0x7f040680
};

    public static int CalendarView_abbreviationsBarColor = 0;

    public static int CalendarView_abbreviationsLabelsColor = 1;

    public static int CalendarView_abbreviationsLabelsSize = 2;

    public static int CalendarView_anotherMonthsDaysLabelsColor = 3;

    public static int CalendarView_daysLabelsColor = 4;

    public static int CalendarView_disabledDaysLabelsColor = 5;

    public static int CalendarView_eventsEnabled = 6;

    public static int CalendarView_firstDayOfWeek = 7;

    public static int CalendarView_forwardButtonSrc = 8;

    public static int CalendarView_headerColor = 9;

    public static int CalendarView_headerLabelColor = 10;

    public static int CalendarView_highlightedDaysLabelsColor = 11;

    public static int CalendarView_maximumDaysRange = 12;

    public static int CalendarView_pagesColor = 13;

    public static int CalendarView_previousButtonSrc = 14;

    public static int CalendarView_selectionBetweenMonthsEnabled = 15;

    public static int CalendarView_selectionColor = 16;

    public static int CalendarView_selectionDisabled = 17;

    public static int CalendarView_selectionLabelColor = 18;

    public static int CalendarView_swipeEnabled = 19;

    public static int CalendarView_todayLabelColor = 20;

    public static int CalendarView_todayTypeface = 21;

    public static int CalendarView_type = 22;

    public static int CalendarView_typeface = 23;
  }
}

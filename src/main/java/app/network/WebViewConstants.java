/*
 * Holds string pieces for building JavaScript and CSS that style and mark elements inside web
 * pages, plus a per-instance word list. Most values carry their own single quotes, so each can be
 * concatenated straight into script source as a JavaScript string literal. The three image data
 * URIs are the exception and must be quoted by whoever builds the script. The static block fills
 * every static field once, when the class is first initialized. Several fields share one value,
 * such as the three '999' z-index fields, so editing one leaves the others as they were.
 */
package app.network;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class WebViewConstants {
    /**
     * These static finals have no initializers, so each must be assigned exactly once in the
     * static block or the class fails to compile. Since they are not constant expressions, callers
     * read them at run time instead of having the values copied in.
     */
    public static final String alignCenter;
    public static final String alignRight;
    public static final String backgroundCover;
    /**
     * Unlike the other fields, this one is per instance, so it exists only after construction and
     * each new WebViewConstants allocates its own array. The final modifier fixes only the
     * reference, so any holder of an instance can still overwrite elements.
     */
    public final String[] blockedWords = {
            "xhasmester", "2g1c", "2 girls 1 cup", "acrotomophilia", "strain women", "alabama hot pocket",
            "alaskan pipeline", "anal", "anilingus", "anus", "apeshit", "arsehole", "ass", "arse",
            "assbag", "assbandit", "assbanger", "assbite", "asscock", "asses", "assface", "assfuck",
            "assfucker", "asslick", "asshole", "assmunch", "auto erotic", "autoerotic", "babeland",
            "baby batter", "bangbros", "bangbus", "brazzers", "brazzer", "bareback", "barenaked", "bastard",
            "bastardo", "bastinado", "bbw", "bdsm", "beaver", "beaner", "beaners", "beastiality",
            "bestiality", "breasts", "bimbos", "birdlock", "bitch", "bitches", "bisexual", "blonde",
            "blowjob", "blow job", "blumpkin", "bondage", "bollocks", "boner", "boob", "boobs",
            "booty", "brunette", "bukkake", "bulldyke", "bunghole", "busty", "buttcheeks", "butthole",
            "camel toe", "cunt", "cum", "cock", "camgirl", "camslut", "camwhore", "carpetmuncher",
            "circlejerk", "clit", "clitoris", "clusterfuck", "cock", "cocks", "coprolagnia", "coprophilia",
            "cornhole", "coon", "coons", "creampie", "cum", "cumming", "cumshot", "cumshots",
            "cunnilingus", "cunt", "darkie", "deepthroat", "daterape", "dick", "dendrophilia",
            "dildo", "deepthroat", "dingleberry", "dingleberries", "doggiestyle", "doggystyle",
            "doggy style", "dolcett", "domination", "dickface", "dicks", "dominatrix", "dommes",
            "dvda", "ejaculation", "erotic", "erotism", "escort", "eunuch", "fag", "faggot",
            "facial", "feltch", "figging", "fingering", "fisting", "fetish", "footjob", "fuck",
            "fuckin", "fucking", "fucktards", "fudgepacker", "fuckass", "fuckboy", "gay",
            "gangbang", "gang bang", "group sex", "hand job", "handjob", "hard core", "hardcore",
            "hentai", "homoerotic", "honkey", "hooker", "hump", "horny", "hot chick", "humping",
            "hoe", "incest", "intercourse", "intimacy", "jerk off", "intercourse", "jizz",
            "kunt", "kinky", "knockers", "knobbing", "livesex", "lovemaking", "lesbian",
            "licking", "lesbo", "lgbt", "masturbate", "masturbating", "masturbation", "milf",
            "missionary", "mong", "motherfucker", "nsfw", "nude", "nudity", "nutten", "nympho",
            "octopussy", "orgy", "orgasm", "onlyfan", "paedophile", "panties", "panty", "pedophile",
            "pegging", "penis", "pissing", "piss", "pisspig", "playboy", "ponyplay", "penetration",
            "porn", "pron", "porno", "pornography", "pubes", "pussy", "prick", "raping", "rapist",
            "rape", "rosebuds", "redhead", "rimjob", "semen", "sex", "sexcam", "sexo", "squirting",
            "squirt", "scissoring", "sexual", "sexually", "sexuality", "shemale", "shibari",
            "sack", "sucking", "softscore", "slut", "sodomy", "spread legs", "strapon",
            "strappado", "strip", "suck", "sultry", "sucks", "swinger", "threesome", "transgender",
            "throating", "tit", "titties", "tits", "titty", "topless", "tubgirl", "tushy", "twink",
            "undressing", "vagina", "vibrator", "wetback", "wet dream", "whore", "worldsex",
            "vagina", "vibrator", "wank", "wetback", "wet dream", "whore", "worldsex", "xxx",
            "xvideo", "xvideos", "yaoi", "yiffy", "zoophilia"
    };
    /**
     * Holds the same class text as buttonSelector and reelsButtonStyle. A change here must be made
     * in all three for a selector built from buttonSelector to find elements given this class.
     */
    public static final String buttonClass69;
    public static final String buttonSelector;
    public static final String buttonTag;
    public static final String clickEvent;
    public static final String colorBlack;
    public static final String colorWhite;
    /**
     * Same value as _none and buttonBorder, though each is a separate field.
     */
    public static final String displayNone;
    /**
     * Percent strings used as offsets; for example, eightPercent holds the four characters '8%',
     * including its quotes.
     */
    public static final String eightPercent;
    public static final String fiftyPercent;
    public static final String fiftyPx;
    public static final String fivePx;
    public static final String fortyFivePx;
    public static final String imageClasses;
    public static final String inlineBlockDisplay;
    public static final String inlineVideoContainerClass;
    /**
     * Same quoted text as containerId; the two are distinct fields that happen to agree.
     */
    public static final String newSpanMarker;
    public static final String onePx;
    /**
     * A full PNG data URI with no quotes around it, unlike the other strings here. dataUri and
     * downloadIconUrl end up holding this same reference.
     */
    public static final String pngDataUri;
    public static final String _45px;
    public static final String _none;
    /**
     * The fields from here to iconBackgroundPosition describe a reels download button and its
     * icon. The icon is absolutely placed 8% from the top and 3% from the right, made circular by
     * a 50% radius, and set on a transparent, non-repeating, centred background with a pointer
     * cursor.
     */
    public static final String reelsButtonId;
    public static final String reelsButtonStyle;
    public static final String reelsButtonTitle;
    public static final String reelsButtonIcon;
    public static final String iconPosition;
    public static final String iconTop;
    public static final String iconRight;
    public static final String iconZIndex;
    public static final String iconBorderRadius;
    public static final String iconBackgroundColor;
    public static final String iconBackgroundRepeat;
    public static final String iconCursor;
    public static final String iconDisplay;
    public static final String iconBackgroundPosition;
    /**
     * Carries 'newspan', the same text as newSpanMarker.
     */
    public static final String containerId;
    /**
     * The fields from here to buttonDisplay style a 36px, relatively positioned, round button with
     * an opaque #FF8B15 fill, no border and white text. Margins differ by context: 4px 8px for the
     * feed and post variants, and 4px for the hidden one.
     */
    public static final String buttonPosition;
    public static final String buttonSize;
    public static final String buttonOffset;
    public static final String feedButtonMargin;
    public static final String hiddenButtonOffset;
    public static final String hiddenButtonMargin;
    public static final String postButtonPadding;
    public static final String postButtonMargin;
    public static final String buttonBackground;
    public static final String buttonRadius;
    public static final String buttonBorder;
    public static final String buttonFontFamily;
    public static final String buttonTextColor;
    public static final String buttonFontSize;
    public static final String buttonZIndex;
    public static final String buttonDisplay;
    public static final String buttonClickScript;
    public static final String buttonClassName;
    /**
     * Two quote characters, so when pasted into script they form a JavaScript string literal with
     * nothing inside.
     */
    public static final String scriptSuffix;
    public static final String dataUri;
    public static final String downloadIconUrl;
    public static final String positionAbsolute;
    public static final String sixPx;
    public static final String spanTag;
    public static final String storyBodyContainerClass;
    public static final String tenPx;
    public static final String transparentColor;
    public static final String twentyEightPx;
    public static final String twentyPx;
    public static final String twoPercent;
    public static final String twoPx;
    public static final String webViewButtonFlag;
    public static final String zIndexTop;

    static {
        SetsKt.setOf("https://m.facebook.com/watch", "https://m.facebook.com/home.php",
                "https://www.dailymotion.com/pk", "https://mobile.twitter.com/", "https://vimeo.com/watch",
                "https://www.pinterest.com/", "https://www.instagram.com/", "https://mobile.twitter.com/home",
                "https://www.linkedin.com/", "https://9gag.com/search?query=videos", "https://www.ted.com/talks",
                "https://www.imdb.com/trailers/", "https://www.fandom.com/video", "https://www.tiktok.com/",
                "https://www.reddit.com/");

        CollectionsKt.arrayListOf("240", "360", "480", "720", "1080", "1440", "2160", "4320", "8640", "17280");

        // Each literal below puts single quotes inside the Java string. For example, onePx holds
        // the five characters '1px', so joining el.style.width= with onePx gives
        // el.style.width='1px' in the script text.
        onePx = "'1px'";
        twoPx = "'2px'";
        fivePx = "'5px'";
        sixPx = "'6px'";
        tenPx = "'10px'";
        twentyPx = "'20px'";
        twentyEightPx = "'28px'";
        fortyFivePx = "'45px'";
        fiftyPx = "'50px'";
        fiftyPercent = "'50%'";
        eightPercent = "'8%'";
        twoPercent = "'2%'";
        // zIndexTop, iconZIndex and buttonZIndex all hold '999', which places positioned elements
        // above page content with a lower z-index.
        zIndexTop = "'999'";
        displayNone = "'none'";
        colorBlack = "'black'";
        alignCenter = "'center'";
        alignRight = "'right'";
        backgroundCover = "'cover'";
        clickEvent = "'click'";
        webViewButtonFlag = "'__myWebViewAddButtonFlag'";
        newSpanMarker = "'newspan'";
        buttonTag = "'button'";
        spanTag = "'span'";
        colorWhite = "'white'";
        inlineBlockDisplay = "'inline-block'";
        positionAbsolute = "'absolute'";
        // In CSS, eight hex digits read as red, green, blue and alpha, so the trailing 00 makes
        // this colour fully transparent; iconBackgroundColor repeats the same value.
        transparentColor = "'#00000000'";
        buttonClass69 = "'_69bangbang'";
        // A tag name plus a class, matching any button element that carries the class held in
        // buttonClass69.
        buttonSelector = "'button._69bangbang'";
        imageClasses = "'img _lt3 _4s0y'";
        inlineVideoContainerClass = "'inline-video-container'";
        storyBodyContainerClass = "'story_body_container'";
        // This assignment must stay above the two lines at the end of this block that read it,
        // because Java rejects reading a blank final before it is assigned.
        pngDataUri = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAFQAAABUCAMAAAArteDzAAAASFBMVEVHcEz/ixX/ihX/ixb/jBP/ixb/ixX/jA7/ihb/ixb/ixb/ihb/ixb/ixb/ixf/////xYr/lCj/o0b/6dH/+PH/tWv/2bP/8eOhVDNNAAAADnRSTlMAYHfmIYRCC9fxr5LC+WWN0pIAAAKcSURBVFjDvZnZloMgDIYrKJuKYl3e/00HW7tMhSQUZv7L2vMdIBsklwumWlRNazqltepM21SivmRKNMqepBqRQWy5jUi1X3Floy0o3shUJEOQuzRLwlbcksQrOlJZshQNK41NkiGcQa1sohTquELbZGnEvRr7lZqCx0k52PTjJBxsZzNkip4neK6VzVQgDESfC9WnY625zRb/oErU8OM2rw5zAZlmpHHw2hBq/8tYEg3O6w4dJuxYZZI33ZjDmOBXtS4FfVtqa0tBX0ut+3LQp7MSFkqG2vaA6pJQfQSoLQm1grz7BOh9/7wsVN1sb8tC7W5/VhrKyEUkAdpRd58C9ftHHGoZR/cBffwEOFWFptF5eYe6K5pYK9hO0521vKDunlhX2FItAeqpB/RgDlfY/Q0FOiwH9GDCKzWIR61DUPME+xQcpI/tpjB9oCIJOkRFmD77Ycn0TJ3RmnpBbxGfVJTpt4+H/m8qzvSGIlye36kEpncpSt5/USlM7/ykdPqgkpg+TGl33TuVxvQJRdDyqfP5aqMxfeojJumdS/2jzHyTRMpJ1FJuHIHtuiX6lcVL9DRDNclt8a+3K5oCkp4DU+IUvUxE3P9ZSILa4sW1AS5oR4YPL3UBKrYArpLXAdcUv0qGnxELzpyh+3nwweM2FLqALwkGVtKY1piTHksNVr9lhpkhG3KJPcvdGkduC/48j1QqN/nbWEBTJER52Q5CsI9gCiD7zz6KVPlQdeoj1TqXqQNdJJELFX/QQmLhxlSWsUys1adKGulJ/boIdvJ/W517aH3RSOvRvrRIbqVxUb4prUizFFklLJZXkjyPoA4PkmYSfzHmuA1kkNWmD2Tiw6jDOjkjqZqdg6zvWPbwbJ/Hsdbs4zjTMtI07gcJhDDWGfHhLgAAAABJRU5ErkJggg==";
        _45px = "'45px'";
        _none = "'none'";
        reelsButtonId = "'__reelsDownloadButton'";
        reelsButtonStyle = "'_69bangbang'";
        reelsButtonTitle = "'Download'";
        reelsButtonIcon = "'download'";
        iconPosition = "'absolute'";
        iconTop = "'8%'";
        iconRight = "'3%'";
        iconZIndex = "'999'";
        iconBorderRadius = "'50%'";
        iconBackgroundColor = "'#00000000'";
        iconBackgroundRepeat = "'no-repeat'";
        iconCursor = "'pointer'";
        iconDisplay = "'block'";
        iconBackgroundPosition = "'center'";
        containerId = "'newspan'";
        buttonPosition = "'relative'";
        buttonSize = "'36px'";
        buttonOffset = "'4px'";
        feedButtonMargin = "'4px 8px'";
        hiddenButtonOffset = "'0px'";
        hiddenButtonMargin = "'4px'";
        postButtonPadding = "'2px'";
        postButtonMargin = "'4px 8px'";
        // Six hex digits with no alpha, so the fill is fully opaque.
        buttonBackground = "'#FF8B15'";
        buttonRadius = "'50%'";
        buttonBorder = "'none'";
        buttonFontFamily = "'sans-serif'";
        buttonTextColor = "'#FFFFFF'";
        // A font size of 0px makes any text inside the button render at zero size.
        buttonFontSize = "'0px'";
        buttonZIndex = "'999'";
        buttonDisplay = "'inline-block'";
        buttonClickScript = "'onRedditData'";
        buttonClassName = "'_69redditbutton'";
        scriptSuffix = "''";
        // The save and Reddit icons use the same picture as the other buttons (unquoted, like pngDataUri).
        dataUri = pngDataUri;
        downloadIconUrl = pngDataUri;
    }
}

/*
 * The game drives each ad network through these calls: banners chosen by BannerType with a
 * free-form parameter, video load and show, an offers wall and a coin request.
 */
package com.velbelia.modules;

/**
 * The calls that the game makes on every ad module.
 */
public interface AdInterface {

    // The ordinals are the codes sent to Native: BOTTOM 0, TOP 1 and FULLSCREEN 2.
    enum BannerType { BOTTOM, TOP, FULLSCREEN }

    void loadBanner(BannerType bannerType, String parameter);

    void showBanner(BannerType bannerType, String parameter);

    void hideBanner(BannerType bannerType, String parameter);

    void loadVideo();

    void showVideo();

    void showOffersWall();

    void requestCoins();
}

package com.belnorex.PixelWeather;

import static org.junit.Assert.assertEquals;

import com.belnorex.PixelWeather.R;

import org.junit.Test;

public class MainActivityTest extends AppTest {
    @Test
    public void startShowsDefaultCityWeather() throws Exception {
        weather("101010100", "7", 45, null);
        start();
        assertEquals("北京", text(R.id.title));
        assertEquals("7", text(R.id.dangqianwendu));
    }
}

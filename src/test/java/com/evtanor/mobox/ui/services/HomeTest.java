package com.evtanor.mobox.ui.services;

import static org.junit.Assert.assertEquals;

import com.evtanor.mobox.ui.main.MainScreenTest;

import org.junit.Test;

import java.util.Arrays;

public class HomeTest extends MainScreenTest {

    @Test
    public void showsTheTilesThatRolesAndMarketAllow() {
        assertEquals(Arrays.asList("Brochures", "MyDocs"), tiles());
    }
}

package com.quatenor.consulting;

import com.quatenor.consulting.activity.LoginActivity;

import org.junit.Test;

public class LaunchTest extends AppTest {

    @Test
    public void freshInstallEndsOnLogin() {
        follow(launch(), LoginActivity.class);
    }
}

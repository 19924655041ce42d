package com.torvifen.mc.navigator

package com.elneren.futwager;

import com.elneren.futwager.payout.PayoutInterface;

public class PayoutScreen extends PayoutInterface {
}

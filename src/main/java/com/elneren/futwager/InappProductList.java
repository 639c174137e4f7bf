package com.elneren.futwager;

import com.elneren.futwager.interfaces.WebServiceMethods;

public class InappProductList extends WebServiceMethods {
}

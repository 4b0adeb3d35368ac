package app.injection;

import components.ContractComponent;

import util.Injectable;

/** Component base without further entry points. */
public abstract class ContractBase implements ContractComponent, Injectable {}
